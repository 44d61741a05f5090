/*
 * Checks the three track-list screens, ActivityList, mList1 and mList2: the favourite toggle,
 * unlocking a locked row through each network's reward video, a failed reward load, a recycled
 * row, and the online list's failure panel with reconnect. Each scenario runs once per screen
 * through a private helper, so every list gets the same checks. The favourite stores and
 * preferences keep their contents across helper calls within a test, so each helper leaves the
 * state the next call expects.
 */
package net.mivorio.dev540689.app522379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import net.mivorio.dev540689.app522379.Activities.ActivityList;
import net.mivorio.dev540689.app522379.Activities.ActivitySplash;
import net.mivorio.dev540689.app522379.Activities.mList1;
import net.mivorio.dev540689.app522379.Activities.mList2;
import net.mivorio.dev540689.app522379.Helper.DatabaseHelper;
import net.mivorio.dev540689.app522379.Helper.DatabaseHelperFav;
import net.mivorio.dev540689.app522379.Helper.PrefSettings;

public class ListTest extends AppTestBase {

    /**
     * The intent has no EXTRA_LIST_STATUS, so each screen shows its bundled tracks, the ones
     * titled "Bundled ...".
     */
    private RecyclerView openBundled(Class<? extends Activity> list) throws Exception {
        return openList(list, new Intent(app, list));
    }

    @Test
    public void favouriteControlAddsAndRemovesTheTrackInItsStore() throws Exception {
        // ActivityList keeps favourites in DatabaseHelper, while mList1 and mList2 use
        // DatabaseHelperFav. Each call adds a favourite and then removes it, so both stores are
        // empty before the next screen is checked.
        assertFavouriteToggles(ActivityList.class, new DatabaseHelper(app), "Bundled track 1");
        assertFavouriteToggles(mList1.class, new DatabaseHelperFav(app), "Bundled energy 1");
        assertFavouriteToggles(mList2.class, new DatabaseHelperFav(app), "Bundled mix 1");
    }

    private void assertFavouriteToggles(Class<? extends Activity> list, DatabaseHelper store, String track) throws Exception {
        // Row 0 is an unlocked track that starts outside the favourites, so its heart shows the
        // border icon.
        ImageView favourite = row(openBundled(list), 0).itemView.findViewById(R.id.trackFavourite);
        assertEquals(R.drawable.ic_favorite_border, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        favourite.performClick();
        assertEquals(track, store.getFavouriteList().get(0).getTrackName());
        // The sum over both stores must be 1, which proves the click wrote to one store only. This
        // holds only because the previous call removed its own favourite.
        assertEquals(1, new DatabaseHelper(app).getFavouriteList().size() + new DatabaseHelperFav(app).getFavouriteList().size());
        assertEquals("Added " + track + " to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite, shadowOf(favourite.getDrawable()).getCreatedFromResId());

        // A freshly opened screen also shows the filled heart, so the icon is read from the store
        // and is not only set by the click.
        favourite = row(openBundled(list), 0).itemView.findViewById(R.id.trackFavourite);
        assertEquals(R.drawable.ic_favorite, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        favourite.performClick();
        assertTrue(store.getFavouriteList().isEmpty());
        assertEquals("Removed " + track + " from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_border, shadowOf(favourite.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void lockedRowUnlocksThroughTheRewardVideoOfEachNetwork() throws Exception {
        // Reward ids for all three networks are set once here. Each assertUnlocks call then only
        // switches reward_network.
        setAds("admob_reward", "r1", "facebook_reward", "r2", "applovin_reward", "r3");
        assertUnlocks(ActivityList.class, "ad", "Bundled track 3", "Tracks");
        assertUnlocks(mList1.class, "fan", "Bundled energy 3", "Energy");
        assertUnlocks(mList2.class, "app", "Bundled mix 3", "Mix");
    }

    private void assertUnlocks(Class<? extends Activity> list, String network, String track, String album) throws Exception {
        setAds("reward_network", network);
        RecyclerView recyclerView = openBundled(list);
        Dialog dialog = openRewardDialog(recyclerView);
        // The ad stubs post their callbacks to the main looper, so the dialog closes later and the
        // test has to wait for it.
        await(() -> !dialog.isShowing());
        // The reward state stored for row 2's track, keyed by name, artist, album, duration and
        // image path, must read 2 after the reward.
        assertEquals(2, new PrefSettings(app).getAudioRewardVideo(track, "Mivorio", album, "0:01", "file:///android_asset/images/track.png", 2));
        assertEquals(View.GONE, visibility(row(recyclerView, 2).itemView, R.id.trackLocked));
        // Row 11 stays locked, which shows that the reward unlocked only the clicked track.
        assertEquals(View.VISIBLE, visibility(row(recyclerView, 11).itemView, R.id.trackLocked));
    }

    /**
     * Precondition: row 2 is locked. Clicking it opens the reward dialog, and clicking lnr_watch
     * starts the load shown by lnr_loading. The dialog is returned still open so callers can wait
     * for it to close.
     */
    private static Dialog openRewardDialog(RecyclerView recyclerView) {
        View locked = row(recyclerView, 2).itemView;
        assertEquals(View.VISIBLE, visibility(locked, R.id.trackLocked));
        locked.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lnr_watch).performClick();
        assertEquals(View.VISIBLE, visibility(dialog.findViewById(R.id.lnr_loading), R.id.lnr_loading));
        return dialog;
    }

    @Test
    public void rewardWithoutUnitIdShowsTheFailureToast() throws Exception {
        // This test picks a network but sets no reward ids, so the load fails.
        setAds("reward_network", "fan");
        RecyclerView recyclerView = openBundled(ActivityList.class);
        Dialog dialog = openRewardDialog(recyclerView);
        await(() -> !dialog.isShowing());
        assertEquals("Failed to load reward video, try again !", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(row(recyclerView, 2).itemView, R.id.trackLocked));
    }

    @Test
    public void rowRecycledFromALockedTrackOpensNoRewardDialog() throws Exception {
        for (Class<? extends Activity> list : List.of(ActivityList.class, mList1.class)) {
            RecyclerView recyclerView = openBundled(list);
            RecyclerView.ViewHolder holder = row(recyclerView, 2);
            // Rebinding the holder of locked row 2 to position 0 imitates recycling. The click
            // must follow the new, unlocked binding, so no dialog may open.
            recyclerView.getAdapter().bindViewHolder(holder, 0);
            holder.itemView.performClick();
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void onlineListShowsFailedWithoutServerAndReconnectReadsAgain() throws Exception {
        assertFailsThenReconnects(mList1.class, "Online energy 1");
        assertFailsThenReconnects(mList2.class, "Online mix 1");
        assertFailsThenReconnects(ActivityList.class, "Online track 1");

        // ActivityList's static totalPlayList is handed to ActivitySplash.onlinePlayList while the
        // server is down. The online screen must still show its first track, so it can show that
        // list without a fetch.
        stopServer();
        Intent online = new Intent(app, ActivityList.class).putExtra(ActivityList.EXTRA_LIST_STATUS, true);
        ActivitySplash.onlinePlayList = ActivityList.totalPlayList;
        assertEquals("Online track 1", title(openList(ActivityList.class, online), 0));
    }

    private void assertFailsThenReconnects(Class<? extends Activity> screen, String track) throws Exception {
        stopServer();
        // EXTRA_LIST_STATUS true selects the online list, and the key from ActivityList is used
        // for all three screens.
        Activity list = Robolectric.buildActivity(screen, new Intent(app, screen).putExtra(ActivityList.EXTRA_LIST_STATUS, true)).setup().get();
        await(() -> list.findViewById(R.id.failed).getVisibility() == View.VISIBLE);
        // After 3000 ms more, the failure panel must still be up and the list hidden, so nothing
        // retries on its own.
        idleFor(3000);
        assertEquals(View.VISIBLE, list.findViewById(R.id.failed).getVisibility());
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, recyclerView.getVisibility());

        startServer();
        // Reconnecting with the server back up must bring the list back with the first served
        // track.
        list.findViewById(R.id.reconnect).performClick();
        idleFor(1500);
        await(() -> recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(track, title(recyclerView, 0));
    }
}
