/*
 * Base class for the Robolectric tests. Before each test it replaces the app's static lists and
 * zeroes the ad counter, so no test sees lists or a count left by an earlier one. Tests that need
 * the HTTP server call startServer, and the @After hook stops it. The helpers drive the main
 * looper by hand: await polls a condition, idleFor advances simulated time, and row forces a
 * layout so RecyclerView holders exist.
 */
package net.mivorio.dev540689.app522379;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Supplier;

import net.mivorio.dev540689.app522379.Activities.ActivityList;
import net.mivorio.dev540689.app522379.Activities.ActivitySplash;
import net.mivorio.dev540689.app522379.Activities.mList1;
import net.mivorio.dev540689.app522379.Activities.mList2;
import net.mivorio.dev540689.app522379.AdManager.AdManager;
import net.mivorio.dev540689.app522379.Helper.ApplicationPrefs;
import onlineserver.OnlineServer;

/**
 * What the tests share: the app's static state reset, the stand-in server, and waiting for work
 * that the app posts or runs off the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The Robolectric application, created fresh for each test.
     */
    protected final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void resetStaticState() {
        ActivitySplash.onlinePlayList = new ArrayList<>();
        ActivitySplash.onlinePlayList1 = new ArrayList<>();
        ActivitySplash.onlinePlayList2 = new ArrayList<>();
        ActivityList.totalPlayList = new ArrayList<>();
        mList1.playList = new ArrayList<>();
        mList1.onlinePlaylist1 = new ArrayList<>();
        mList2.playList = new ArrayList<>();
        AdManager.counterAdServing = 0;
    }

    @After
    public void stopServer() {
        // Null when the test never started the server.
        if (server != null) server.stop(0);
    }

    protected void startServer() throws Exception {
        server = OnlineServer.start();
    }

    /** Runs the main looper until the supplier gives a value that is not null (or true). */
    public static <T> T await(Supplier<T> supplier) throws InterruptedException {
        // Up to 500 rounds with a 10 ms sleep, about 5 s of real time, so work on background
        // threads such as ConnectionHelper's has time to post back.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = supplier.get();
            // Boolean suppliers return false while waiting and true when done; other suppliers
            // return null while waiting.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    protected static void idleFor(long millis) {
        // Moves the paused looper's clock forward, running the delayed tasks that fall within the
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected Intent nextStarted() {
        // Takes the intent off the queue: the next call returns the following one, or null.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Ad settings as the online document gives them: key, value, key, value... */
    protected void setAds(String... keysAndValues) throws Exception {
        JSONObject ads = new JSONObject();
        // Only the given keys change, since setAdSettings clears nothing; an odd number of
        // arguments throws on the missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) ads.put(keysAndValues[i], keysAndValues[i + 1]);
        new ApplicationPrefs(app).setAdSettings(ads);
    }

    /** The row at this position, laid out. */
    protected static RecyclerView.ViewHolder row(RecyclerView recyclerView, int position) {
        // A 1080 by 20000 pixel layout is tall enough to lay out every row at once, so a holder
        // exists even far down the list.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // Fails when the position is beyond the adapter.
        assertNotNull(holder);
        return holder;
    }

    /** Opens a list screen and waits until its rows are built. */
    protected static RecyclerView openList(Class<? extends Activity> list, Intent intent) throws Exception {
        RecyclerView recyclerView = Robolectric.buildActivity(list, intent).setup().get().findViewById(R.id.recyclerView);
        // Gives 3 s of simulated time to any delayed start, then waits in real time until the list
        // is visible with an adapter.
        idleFor(3000);
        await(() -> recyclerView.getVisibility() == View.VISIBLE && recyclerView.getAdapter() != null);
        return recyclerView;
    }

    protected static String title(RecyclerView recyclerView, int position) {
        return ((TextView) row(recyclerView, position).itemView.findViewById(R.id.trackTitle)).getText().toString();
    }

    protected static int visibility(View root, int id) {
        // Throws when root has no view with this id.
        return root.findViewById(id).getVisibility();
    }
}
