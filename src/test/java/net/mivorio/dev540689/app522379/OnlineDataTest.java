/*
 * Checks how online track data reaches the screens. ActivitySplash fills its static onlinePlayList
 * fields from the server and starts ActivityMain whether or not the fetch succeeds. The list
 * screens either fetch with EXTRA_LIST_STATUS true or reuse what ActivitySplash kept.
 * ConnectionHelper, AssetReader and the list screens must report failure when their data can't be
 * read. The static lists outlive a single screen, so tests set or empty them directly to control
 * where a shown title can come from.
 */
package net.mivorio.dev540689.app522379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import net.mivorio.dev540689.app522379.Activities.ActivityList;
import net.mivorio.dev540689.app522379.Activities.ActivityMain;
import net.mivorio.dev540689.app522379.Activities.ActivitySplash;
import net.mivorio.dev540689.app522379.Activities.mList1;
import net.mivorio.dev540689.app522379.Activities.mList2;
import net.mivorio.dev540689.app522379.Helper.ApplicationPrefs;
import net.mivorio.dev540689.app522379.Helper.AssetReader;
import net.mivorio.dev540689.app522379.Helper.ConnectionHelper;
import net.mivorio.dev540689.app522379.Interfaces.OnAssetReaderListener;
import net.mivorio.dev540689.app522379.Interfaces.OnConnectionListener;
import net.mivorio.dev540689.app522379.Models.AppsModels;
import net.mivorio.dev540689.app522379.Models.AudioModels;

public class OnlineDataTest extends AppTestBase {

    @Test
    public void startWithTheServerUpKeepsTheServedListsAndOpensHome() throws Exception {
        // The server must be up before setup, because the lists are expected to be filled during
        // the start.
        startServer();
        Robolectric.buildActivity(ActivitySplash.class).setup();
        assertEquals(ActivityMain.class.getName(), await(this::nextStarted).getComponent().getClassName());
        assertEquals("Online track 1", ActivitySplash.onlinePlayList.get(0).getTrackName());
        assertEquals("Online energy 1", ActivitySplash.onlinePlayList1.get(0).getTrackName());
        // Index 11 holds "Online mix 12", so all twelve served mix tracks are kept.
        assertEquals("Online mix 12", ActivitySplash.onlinePlayList2.get(11).getTrackName());
        assertEquals("ad", new ApplicationPrefs(app).getBannerNetwork());

        // The home screen's online entry shows the track list that ActivitySplash kept.
        stopServer();
        // With the server down, the list opened from home can only show what ActivitySplash kept.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, new Intent(app, ActivityMain.class)).setup().get();
        main.findViewById(R.id.ListOnline).performClick();
        Intent list = nextStarted();
        assertTrue(list.getBooleanExtra(ActivityList.EXTRA_LIST_STATUS, false));
        assertEquals("Online track 1", title(openList(ActivityList.class, list), 0));
    }

    @Test
    public void startWithTheServerDownOpensHome() throws Exception {
        // No server is started here, so the fetch fails. ActivitySplash still opens home and
        // finishes, and its online list stays empty.
        Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        assertEquals(ActivityMain.class.getName(), await(this::nextStarted).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(ActivitySplash.onlinePlayList.isEmpty());
    }

    @Test
    public void energyAndMixListsShowTheirOwnTracksBundledAndOnline() throws Exception {
        assertEquals("Bundled energy 1", title(openList(mList1.class, false), 0));
        assertEquals("Bundled mix 1", title(openList(mList2.class, false), 0));

        resetStaticState();
        startServer();
        assertEquals("Online energy 1", title(openList(mList1.class, true), 0));
        assertEquals("Online mix 1", title(openList(mList2.class, true), 0));

        // From ActivitySplash's lists, at once, and whole on a second opening.
        stopServer();
        // The lists the two screens just fetched are moved into ActivitySplash, and the screens'
        // own static lists are emptied. With the server down, any online title can now only come
        // from ActivitySplash.
        ActivitySplash.onlinePlayList1 = new ArrayList<>(mList1.playList);
        ActivitySplash.onlinePlayList2 = new ArrayList<>(mList2.playList);
        mList1.playList = new ArrayList<>();
        mList2.playList = new ArrayList<>();
        // openAtOnce reads the rows right after setup, so the list must be taken from
        // ActivitySplash without any wait.
        assertEquals("Online energy 1", title(openAtOnce(mList1.class), 0));
        assertEquals("Online energy 1", title(openList(mList1.class, true), 0));
        // A second opening leaves ActivitySplash's list whole, at 12 tracks.
        assertEquals(12, ActivitySplash.onlinePlayList1.size());
        assertEquals("Online mix 1", title(openAtOnce(mList2.class), 0));
    }

    /**
     * Builds the online screen and returns its RecyclerView, with no wait after setup.
     */
    private RecyclerView openAtOnce(Class<? extends Activity> list) {
        return Robolectric.buildActivity(list, new Intent(app, list).putExtra(ActivityList.EXTRA_LIST_STATUS, true))
                .setup().get().findViewById(R.id.recyclerView);
    }

    /** A list screen whose bundled files can't be read. */
    public static class UnreadableEnergy extends mList1 {
        @Override
        public AssetManager getAssets() {
            // The system AssetManager holds only framework assets, so the screen's bundled files
            // are not found.
            return Resources.getSystem().getAssets();
        }
    }

    public static class UnreadableMix extends mList2 {
        @Override
        public AssetManager getAssets() {
            return Resources.getSystem().getAssets();
        }
    }

    @Test
    public void unreadableDataFails() throws Exception {
        startServer();
        // These are the slots the anonymous listeners fill: index 0 for the connection, index 1
        // for the asset read.
        String[] result = new String[2];
        // Even with the server up, reading lists from Config.WEBSITE_URL must end in
        // onConnectionFailed.
        new ConnectionHelper(app, Config.WEBSITE_URL).setOnConnectionListener(new OnConnectionListener() {
            @Override
            public void onConnectionSuccessful(List<AudioModels> tracks, List<AudioModels> energy, List<AudioModels> mix, List<AppsModels> apps) {
                result[0] = "loaded";
            }

            @Override
            public void onConnectionFailed(String error) {
                result[0] = "failed";
            }
        });
        assertEquals("failed", await(() -> result[0]));

        // missing.json is not among the assets. result[1] is checked with no wait, so the failure
        // must already be reported when setOnAssetsHandleListener returns.
        new AssetReader(app, "missing.json", null) { }.setOnAssetsHandleListener(new OnAssetReaderListener() {
            @Override
            public void onAssetsHandleListener(List<AudioModels> tracks) {
                result[1] = "loaded";
            }

            @Override
            public void onListFailed(String error) {
                result[1] = "failed";
            }
        });
        assertEquals("failed", result[1]);

        // Both screens must show the failure panel and hide the shimmer placeholder when their
        // bundled file can't be read.
        for (Class<? extends Activity> list : List.of(UnreadableEnergy.class, UnreadableMix.class)) {
            Activity screen = Robolectric.buildActivity(list).setup().get();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.failed).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.item_list_shimmer).getVisibility());
        }
    }

    /**
     * The online flag becomes EXTRA_LIST_STATUS: true for the served lists, false for the bundled
     * ones.
     */
    private RecyclerView openList(Class<? extends Activity> list, boolean online) throws Exception {
        return openList(list, new Intent(app, list).putExtra(ActivityList.EXTRA_LIST_STATUS, online));
    }
}
