/*
 * Runs the real start-up path under Robolectric: starts the local HTTP server, launches
 * ActivitySplash, waits for the intent it starts next, builds ActivityMain from that intent and
 * prints the toolbar title and the label of every home entry. It asserts nothing, serving as a
 * printable walk-through, and the finally block stops the server even when a step fails.
 */
package net.mivorio.dev540689.app522379;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.mivorio.dev540689.app522379.Activities.ActivityMain;
import net.mivorio.dev540689.app522379.Activities.ActivitySplash;
import onlineserver.OnlineServer;

/**
 * Starts the app as its host would: the stand-in online server, then ActivitySplash, which loads
 * the online data and opens the home screen. Prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        HttpServer server = OnlineServer.start();
        try {
            Robolectric.buildActivity(ActivitySplash.class).setup();
            // The splash screen starts home only after its loading, so this polls until an intent
            // appears.
            Intent home = AppTestBase.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // Building from the captured intent passes along any extras the splash set.
            ActivityMain main = Robolectric.buildActivity(ActivityMain.class, home).setup().get();
            System.out.println("Home: " + ((TextView) main.findViewById(R.id.toolbar_title)).getText());
            int[] entries = {R.id.settings, R.id.rate_us, R.id.ListOnline, R.id.ListOfFlinE, R.id.favouriteList, R.id.moreApps, R.id.button6_home, R.id.policy};
            for (int entry : entries) {
                // Each entry is a ViewGroup whose first child is its TextView label.
                System.out.println("  - " + ((TextView) ((ViewGroup) main.findViewById(entry)).getChildAt(0)).getText());
            }
        } finally {
            // A delay of 0 stops the server without waiting for open exchanges.
            server.stop(0);
        }
    }
}
