/*
 * Home screen that sends taps on its tiles to other activities, each launch going through an
 * interstitial first when an AdManager exists. On first run a blocking privacy dialog appears. The
 * interstitial and banner are built only once consent is stored in ApplicationPrefs. A back press
 * closes the navigation drawer or pops the fragment back stack first; otherwise it slides up an
 * exit panel, prepared with a native ad, whose buttons hide it, open the rating page, or finish
 * the activity after the 300 ms hide animation.
 */
package net.mivorio.dev540689.app522379.Activities;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Objects;

import net.mivorio.dev540689.app522379.AdManager.AdManager;
import net.mivorio.dev540689.app522379.Config;
import net.mivorio.dev540689.app522379.Helper.ApplicationPrefs;
import net.mivorio.dev540689.app522379.Helper.Utils;
import net.mivorio.dev540689.app522379.R;

public class ActivityMain extends AppCompatActivity {

    private ApplicationPrefs applicationPrefs;
    private AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        applicationPrefs = new ApplicationPrefs(getApplicationContext());
        adManager = new AdManager(this);

        // Without stored consent no interstitial is built here; the accept button builds it later.
        if (!applicationPrefs.isAcceptPrivacy()) {
            setPrivacyAlert();
        } else {
            adManager.buildInterstitial();
        }
        // Must run before any back press, because showDialog uses lytDialogExit, which is assigned
        // in initExitDialog.
        initExitDialog();

        findViewById(R.id.back).setVisibility(View.GONE);

        // The view with id ListOnline opens ActivityList with the extra true, its online mode.
        ConstraintLayout listOnline = findViewById(R.id.ListOnline);
        // The tile with id ListOfFlinE opens mList and passes the same online flag as the
        // ListOnline tile.
        ConstraintLayout playLists = findViewById(R.id.ListOfFlinE);
        ConstraintLayout website = findViewById(R.id.button6_home);
        ConstraintLayout policy = findViewById(R.id.policy);
        ConstraintLayout favouriteList = findViewById(R.id.favouriteList);
        ConstraintLayout moreApps = findViewById(R.id.moreApps);
        RelativeLayout settings = findViewById(R.id.settings);
        RelativeLayout rateUs = findViewById(R.id.rate_us);

        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.app_name);
        listOnline.setOnClickListener(view -> {
            Utils.setAnimationViews(view);
            Intent intent = new Intent(getApplicationContext(), ActivityList.class);
            intent.putExtra(ActivityList.EXTRA_LIST_STATUS, true);

            if (adManager != null)
                adManager.showInterstitial(view, () -> startActivity(intent));
            else startActivity(intent);
        });

        playLists.setOnClickListener(view -> {
            Utils.setAnimationViews(view);
            Intent intent = new Intent(getApplicationContext(), mList.class);
            intent.putExtra(ActivityList.EXTRA_LIST_STATUS, true);

            if (adManager != null)
                adManager.showInterstitial(view, () -> startActivity(intent));
            else startActivity(intent);
        });

        favouriteList.setOnClickListener(view -> {
            Utils.setAnimationViews(view);
            Intent intent = new Intent(getApplicationContext(), ActivityFavourite.class);

            if (adManager != null)
                adManager.showInterstitial(view, () -> startActivity(intent));
            else startActivity(intent);
        });

        settings.setOnClickListener(view -> {
            Utils.setAnimationViews(view);
            Intent intent = new Intent(getApplicationContext(), ActivitySettings.class);

            if (adManager != null)
                adManager.showInterstitial(view, () -> startActivity(intent));
            else startActivity(intent);
        });

        moreApps.setOnClickListener(view -> {
            Utils.setAnimationViews(view);
            Intent intent = new Intent(getApplicationContext(), ActivityApps.class);

            if (adManager != null)
                adManager.showInterstitial(view, () -> startActivity(intent));
            else startActivity(intent);
        });

        rateUs.setOnClickListener(view -> {
            Utils.setAnimationViews(view);
            Utils.setRateApplication(getApplicationContext());
            // The rating page opens right away, and the interstitial that follows has an empty
            // callback, so nothing else happens after it.
            adManager.showInterstitial(view, () -> {
            });
        });

        website.setOnClickListener(view -> {
            Utils.setAnimationViews(view);
            Intent intent = new Intent(getApplicationContext(), ActivityWebsite.class);

            if (adManager != null)
                adManager.showInterstitial(view, () -> startActivity(intent));
            else startActivity(intent);
        });

        policy.setOnClickListener(view -> {
            Utils.setAnimationViews(view);
            Intent intent = new Intent(getApplicationContext(), ActivityPrivacy.class);

            if (adManager != null)
                adManager.showInterstitial(view, () -> startActivity(intent));
            else startActivity(intent);
        });
    }

    /**
     * Non-cancelable, so only one of its two buttons can close it. The privacy link opens
     * Config.PRIVACY_POLICY_URL and closes the dialog without storing consent, so the dialog
     * appears again the next time the activity is created.
     */
    private void setPrivacyAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layoutLocked = getLayoutInflater().inflate(R.layout.dialog_privacy, null);
        builder.setView(layoutLocked).setCancelable(false);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        layoutLocked.findViewById(R.id.accepts).setOnClickListener(view -> {
            applicationPrefs.setAcceptPrivacy(true);
            // The banner is built here because onResume ran before consent and skipped it.
            adManager.buildBanner();
            adManager.buildInterstitial();
            alertDialog.cancel();
        });

        layoutLocked.findViewById(R.id.privacy).setOnClickListener(view -> {
            Utils.setPrivacyPolicyApplication(getApplicationContext(), Config.PRIVACY_POLICY_URL);
            alertDialog.cancel();
        });
    }

    /**
     * Assigned in initExitDialog and null before that; every show and hide path uses it.
     */
    View lytDialogExit;

    /**
     * true makes the panel visible, fades it from 0.1 to full alpha and slides the card up, all
     * over 300 ms. false reverses both, and the panel is set to GONE only after the same 300 ms,
     * so the fade-out is seen first.
     */
    public void showDialog(final boolean state) {
        if (state) {
            lytDialogExit.setVisibility(View.VISIBLE);
            slideUp(findViewById(R.id.dialog_card_view));
            ObjectAnimator.ofFloat(lytDialogExit, View.ALPHA, 0.1f, 1.0f).setDuration(300).start();
        } else {
            slideDown(findViewById(R.id.dialog_card_view));
            ObjectAnimator.ofFloat(lytDialogExit, View.ALPHA, 1.0f, 0.1f).setDuration(300).start();
            new Handler(Looper.getMainLooper()).postDelayed(() -> lytDialogExit.setVisibility(View.GONE), 300);
        }
    }

    public void initExitDialog() {
        ConstraintLayout lytButtonPanel = findViewById(R.id.lyt_panel_view);
        lytDialogExit = findViewById(R.id.lyt_dialog_exit);

        adManager.isNativeNetworkAvailable();
        // Tapping the dim backdrop hides the panel.
        lytDialogExit.setOnClickListener(view -> showDialog(false));
        lytButtonPanel.setBackgroundResource(R.color.semiTransparentColor);

        ConstraintLayout btnCancel = findViewById(R.id.btn_cancel);
        LinearLayout minimize = findViewById(R.id.btn_minimize);
        LinearLayout exitApp = findViewById(R.id.btn_exit);

        // The native ad is requested when the exit panel is set up in onCreate, before the panel
        // is first shown.
        adManager.buildNative();

        btnCancel.setOnClickListener(view -> {
            showDialog(false);
            // A second hide is posted for after the first 300 ms animation.
            new Handler(Looper.getMainLooper()).postDelayed(() -> showDialog(false), 300);
        });

        minimize.setOnClickListener(view -> {
            showDialog(false);
            // Minimize hides the panel and opens the rating page; the activity stays open.
            Utils.setRateApplication(getApplicationContext());
        });

        exitApp.setOnClickListener(view -> {
            showDialog(false);
            // The finish is delayed by 300 ms so the slide-down can play first.
            new Handler(Looper.getMainLooper()).postDelayed(this::finish, 300);
        });
    }

    /**
     * The card starts one main_content height below its place and moves up to it. setFillAfter
     * keeps the end position; if main_content has not been measured yet, its height is 0 and the
     * card does not move.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0, 0, findViewById(R.id.main_content).getHeight(), 0);
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Moves the card down by one main_content height and holds it there; it does not change the
     * card's visibility.
     */
    public void slideDown(View view) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, findViewById(R.id.main_content).getHeight());
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Checks run in order: drawer, then fragment back stack, then exit panel. Popping the last
     * entry, when the count is 1, also shows the panel. super is never called, so back never
     * finishes the activity directly.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.sliding_layout);
        int countFragment = getSupportFragmentManager().getBackStackEntryCount();
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (countFragment != 0) {
            getSupportFragmentManager().popBackStack();
            if (countFragment == 1) {
                showDialog(true);
            }
        } else {
            lytDialogExit.setVisibility(View.VISIBLE);
            showDialog(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is built only after consent; before that, the accept button builds it.
        if (applicationPrefs.isAcceptPrivacy()) {
            adManager.buildBanner();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            // Releases the banner with the activity.
            adManager.onDestroyBanner();
        }
    }
}
