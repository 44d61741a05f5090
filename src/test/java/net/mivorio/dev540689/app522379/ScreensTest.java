/*
 * Drives navigation from the home screen, the audio players, the favourites screen and the apps
 * list. Each screen is checked by the intents it starts and the views it shows. click presses a
 * view and checks the next started intent, and open then builds the target screen from that same
 * intent, so chains of screens can be walked. The players run on Robolectric's ShadowMediaPlayer
 * with fixed media info, and favourites are written straight into the two stores before their
 * screen opens.
 */
package net.mivorio.dev540689.app522379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import net.mivorio.dev540689.app522379.Activities.ActivityApps;
import net.mivorio.dev540689.app522379.Activities.ActivityFavourite;
import net.mivorio.dev540689.app522379.Activities.ActivityList;
import net.mivorio.dev540689.app522379.Activities.ActivityMain;
import net.mivorio.dev540689.app522379.Activities.ActivityPlayer1;
import net.mivorio.dev540689.app522379.Activities.ActivityPlayer2;
import net.mivorio.dev540689.app522379.Activities.ActivityPrivacy;
import net.mivorio.dev540689.app522379.Activities.ActivitySettings;
import net.mivorio.dev540689.app522379.Activities.ActivityWebsite;
import net.mivorio.dev540689.app522379.Activities.Player;
import net.mivorio.dev540689.app522379.Activities.mList;
import net.mivorio.dev540689.app522379.Activities.mList1;
import net.mivorio.dev540689.app522379.Activities.mList2;
import net.mivorio.dev540689.app522379.Helper.DatabaseHelper;
import net.mivorio.dev540689.app522379.Helper.DatabaseHelperFav;

public class ScreensTest extends AppTestBase {
    /**
     * The online source for the players is tone.wav on the server; bundled playback uses the asset
     * path "audio/tone.wav".
     */
    private static final String ONLINE_AUDIO = Config.SERVER + "audio/tone.wav";

    /**
     * Returns the started intent so callers can read its extras or build the screen from it.
     */
    private Intent click(Activity activity, int id, Class<? extends Activity> expected) {
        activity.findViewById(id).performClick();
        Intent intent = nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T open(Activity activity, int id, Class<T> screen) {
        // The screen is built from the intent the click produced, so its extras reach it just as
        // they would in the app.
        return Robolectric.buildActivity(screen, click(activity, id, screen)).setup().get();
    }

    @Test
    public void eachScreenOpensFromHome() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        open(main, R.id.favouriteList, ActivityFavourite.class);
        open(main, R.id.settings, ActivitySettings.class);
        open(main, R.id.moreApps, ActivityApps.class);
        Activity website = open(main, R.id.button6_home, ActivityWebsite.class);
        // The website and privacy screens are checked by the URL their WebView loaded last.
        assertEquals(Config.WEBSITE_URL, shadowOf((WebView) website.findViewById(R.id.webView)).getLastLoadedUrl());
        Activity privacy = open(main, R.id.policy, ActivityPrivacy.class);
        assertEquals(Config.PRIVACY_POLICY_URL, shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());

        // The mList menu starts both list screens with EXTRA_LIST_STATUS true.
        Activity menu = open(main, R.id.ListOfFlinE, mList.class);
        assertTrue(click(menu, R.id.list1, mList1.class).getBooleanExtra(mList1.EXTRA_LIST_STATUS, false));
        assertTrue(click(menu, R.id.list2, mList2.class).getBooleanExtra(mList2.EXTRA_LIST_STATUS, false));
    }

    @Test
    public void bundledAndOnlineTracksPlayAndPause() {
        // Every data source reports a 1000 ms duration and no preparation delay, so the players
        // prepare at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // There are three play paths: a bundled asset in Player, an online URL in ActivityPlayer1
        // flagged by EXTRA, and an online URL in Player flagged by EXTRA_PLAYER_ONLINE_OFFLINE.
        assertPlays(Player.class, new Intent().putExtra("EXTRA_AUDIO", "audio/tone.wav"));
        assertPlays(ActivityPlayer1.class, new Intent().putExtra("EXTRA_AUDIO", ONLINE_AUDIO).putExtra("EXTRA", true));
        assertPlays(Player.class, new Intent().putExtra("EXTRA_AUDIO", ONLINE_AUDIO).putExtra("EXTRA_PLAYER_ONLINE_OFFLINE", true));

        // From here on, setting ONLINE_AUDIO as the data source throws IOException, and
        // ActivityPlayer2 must answer with the play_failed toast.
        ShadowMediaPlayer.addException(DataSource.toDataSource(ONLINE_AUDIO), new IOException("unplayable"));
        Robolectric.buildActivity(ActivityPlayer2.class, new Intent(app, ActivityPlayer2.class)
                .putExtra("EXTRA_AUDIO", ONLINE_AUDIO).putExtra("EXTRA", true)).setup();
        assertEquals(app.getString(R.string.play_failed), ShadowToast.getTextOfLatestToast());
    }

    private void assertPlays(Class<? extends Player> player, Intent intent) {
        // setClass changes the target but keeps each caller's extras. EXTRA_AUDIO_TITLE1 is the
        // text trackTitle1 shows.
        intent.setClass(app, player).putExtra("EXTRA_AUDIO_TITLE", "Track").putExtra("EXTRA_AUDIO_TITLE1", "Artist");
        Activity screen = Robolectric.buildActivity(player, intent).setup().get();
        idleFor(0);
        assertEquals("Artist", ((TextView) screen.findViewById(R.id.trackTitle1)).getText().toString());
        Button playPause = screen.findViewById(R.id.playPause);
        // Playback starts on its own, so the button first reads Pause and each click flips it.
        assertEquals("Pause", playPause.getText().toString());
        playPause.performClick();
        assertEquals("Play", playPause.getText().toString());
        playPause.performClick();
        assertEquals("Pause", playPause.getText().toString());
    }

    @Test
    public void favouritesOfEachStoreOpenTheirPlayerAndAreRemoved() {
        // One favourite goes into each store: an online track in DatabaseHelper, shown in
        // recyclerView, and a bundled mix in DatabaseHelperFav, shown in recyclerView1.
        new DatabaseHelper(app).addFavourite("Online track 1", "Mivorio", "Tracks", "0:01", "image", ONLINE_AUDIO);
        new DatabaseHelperFav(app).addFavourite("Bundled mix 1", "Mivorio", "Mix", "0:01", "image", "audio/tone.wav");
        Activity favourites = Robolectric.buildActivity(ActivityFavourite.class).setup().get();

        RecyclerView tracks = favourites.findViewById(R.id.recyclerView);
        row(tracks, 0).itemView.performClick();
        Intent player = nextStarted();
        assertEquals(Player.class.getName(), player.getComponent().getClassName());
        assertEquals(ONLINE_AUDIO, player.getStringExtra("EXTRA_AUDIO"));
        // A DatabaseHelper favourite opens Player with its stored path and the online flag set.
        assertTrue(player.getBooleanExtra("EXTRA_PLAYER_ONLINE_OFFLINE", false));
        // trash removes the row from the adapter and the entry from its store.
        row(tracks, 0).itemView.findViewById(R.id.trash).performClick();
        assertEquals(0, tracks.getAdapter().getItemCount());
        assertTrue(new DatabaseHelper(app).getFavouriteList().isEmpty());

        RecyclerView mixes = favourites.findViewById(R.id.recyclerView1);
        row(mixes, 0).itemView.performClick();
        player = nextStarted();
        assertEquals(ActivityPlayer1.class.getName(), player.getComponent().getClassName());
        assertEquals("Bundled mix 1", player.getStringExtra("EXTRA_AUDIO_TITLE"));
        // The default is true, so this check fails unless EXTRA was put as false.
        assertFalse(player.getBooleanExtra("EXTRA", true));
        row(mixes, 0).itemView.findViewById(R.id.trash).performClick();
        assertEquals(0, mixes.getAdapter().getItemCount());
        assertTrue(new DatabaseHelperFav(app).getFavouriteList().isEmpty());
    }

    @Test
    public void appsListRetriesAfterAFailedFetchAndInstalls() throws Exception {
        // The server is not up yet, so the first fetch fails and shows the failure panel.
        // Reconnect is pressed only after the server starts.
        Activity apps = Robolectric.buildActivity(ActivityApps.class).setup().get();
        await(() -> apps.findViewById(R.id.failed).getVisibility() == View.VISIBLE);
        startServer();
        apps.findViewById(R.id.reconnect).performClick();
        RecyclerView recyclerView = apps.findViewById(R.id.recyclerView);
        // The test waits until the RecyclerView has an adapter before reading any rows.
        await(recyclerView::getAdapter);

        assertEquals("10K Downloads", ((TextView) row(recyclerView, 0).itemView.findViewById(R.id.app_download)).getText().toString());
        // These are the install targets per row, in order: a store page for one package, the
        // website, and the store page of this app's own package.
        String[] opened = {"market://details?id=net.mivorio.radio", Config.WEBSITE_URL, "market://details?id=" + app.getPackageName()};
        for (int i = 0; i < opened.length; i++) {
            row(recyclerView, i).itemView.findViewById(R.id.install).performClick();
            assertEquals(opened[i], nextStarted().getDataString());
        }
    }
}
