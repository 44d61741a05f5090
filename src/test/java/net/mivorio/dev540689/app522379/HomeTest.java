/*
 * Tests the home screen's privacy flow, the settings switch, and the rate and exit actions. The
 * acceptance stored in ApplicationPrefs decides whether a new home screen shows the privacy
 * dialog, so each test either sets it first or checks how the dialog and the switch change it.
 */
package net.mivorio.dev540689.app522379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import net.mivorio.dev540689.app522379.Activities.ActivityMain;
import net.mivorio.dev540689.app522379.Activities.ActivitySettings;
import net.mivorio.dev540689.app522379.Helper.ApplicationPrefs;

public class HomeTest extends AppTestBase {
    /**
     * What both the rate entry and the exit card's minimise button start.
     */
    private static final String STORE_PAGE = "market://details?id=net.mivorio.dev540689.app522379";

    private final ApplicationPrefs prefs = new ApplicationPrefs(app);

    private ActivityMain startHome() {
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    @Test
    public void privacyDialogShowsUntilAccepted() {
        // Fresh preferences hold no acceptance, so the dialog opens.
        startHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.accepts).performClick();
        assertTrue(prefs.isAcceptPrivacy());
        assertFalse(dialog.isShowing());

        // With acceptance saved, a second home screen must add no dialog, so the count of shown
        // dialogs stays the same.
        int shown = ShadowDialog.getShownDialogs().size();
        startHome();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void privacyLinkOpensThePolicyAndTheDialogComesBack() {
        startHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.privacy).performClick();
        Intent policy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Config.PRIVACY_POLICY_URL, policy.getDataString());
        // The link closes the dialog without accepting.
        assertFalse(dialog.isShowing());
        assertFalse(prefs.isAcceptPrivacy());

        startHome();
        // Still not accepted, so the next home screen builds a new dialog.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void settingsSwitchTurnsTheAcceptanceOff() {
        prefs.setAcceptPrivacy(true);
        SwitchCompat privacySwitch = Robolectric.buildActivity(ActivitySettings.class).setup().get().findViewById(R.id.privacySwitch);
        assertTrue(privacySwitch.isChecked());
        // Turning the switch off clears the stored acceptance.
        privacySwitch.performClick();
        assertFalse(prefs.isAcceptPrivacy());

        startHome();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateOpensTheStorePageAndBackShowsTheExitCard() {
        prefs.setAcceptPrivacy(true);
        ActivityMain main = startHome();
        main.findViewById(R.id.rate_us).performClick();
        assertEquals(STORE_PAGE, nextStarted().getDataString());

        View exitCard = main.findViewById(R.id.lyt_dialog_exit);
        main.onBackPressed();
        assertEquals(View.VISIBLE, exitCard.getVisibility());
        main.findViewById(R.id.btn_cancel).performClick();
        // The card hides after a delay, so the clock is advanced 600 ms before the check.
        idleFor(600);
        assertEquals(View.GONE, exitCard.getVisibility());

        main.onBackPressed();
        main.findViewById(R.id.btn_minimize).performClick();
        // Minimise also hides the card after a delay, then opens the store page.
        idleFor(300);
        assertEquals(View.GONE, exitCard.getVisibility());
        assertEquals(STORE_PAGE, nextStarted().getDataString());

        main.onBackPressed();
        main.findViewById(R.id.btn_exit).performClick();
        // The exit is delayed: right after the click the activity is not finishing yet.
        assertFalse(main.isFinishing());
        idleFor(300);
        assertTrue(main.isFinishing());
    }
}
