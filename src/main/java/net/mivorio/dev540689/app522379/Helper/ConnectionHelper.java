/*
 * Fetches one JSON object over HTTP on a fresh thread, parses its tracks, energy, mix and apps
 * arrays and its ads object, stores the ads through ApplicationPrefs, then posts exactly one
 * callback to the main looper: success with four lists, or failure with a message. Each call to
 * setOnConnectionListener starts its own download; nothing is cached or cancelled.
 */
package net.mivorio.dev540689.app522379.Helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.mivorio.dev540689.app522379.Interfaces.OnConnectionListener;
import net.mivorio.dev540689.app522379.Models.AppsModels;
import net.mivorio.dev540689.app522379.Models.AudioModels;

/**
 * Downloads the online document off the main thread, saves its ad settings and hands its lists to
 * the listener on the main thread.
 */
public class ConnectionHelper {
    private final Context context;
    private final String url;

    public ConnectionHelper(Context context, String url) {
        // Holds the application context, so a running download does not keep an Activity alive.
        this.context = context.getApplicationContext();
        this.url = url;
    }

    public void setOnConnectionListener(OnConnectionListener onConnectionListener) {
        // Bound to the main looper, so callbacks run on the UI thread whichever thread calls this.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Ten seconds each for connecting and reading; a timeout throws and ends in the
                // failure callback.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                JSONObject document;
                // getInputStream throws for an error response, which also leads to the failure
                // callback.
                try (InputStream inputStream = connection.getInputStream()) {
                    document = new JSONObject(AssetReader.readText(inputStream));
                } finally {
                    // Runs even when reading or parsing fails.
                    connection.disconnect();
                }
                // All four arrays and the ads object are required; any missing key throws before
                // the settings are saved, so a broken document leaves the previous ad settings in
                // place.
                List<AudioModels> tracks = AssetReader.readTracks(document.getJSONArray("tracks"));
                List<AudioModels> energy = AssetReader.readTracks(document.getJSONArray("energy"));
                List<AudioModels> mix = AssetReader.readTracks(document.getJSONArray("mix"));
                List<AppsModels> apps = new ArrayList<>();
                JSONArray appsArray = document.getJSONArray("apps");
                for (int i = 0; i < appsArray.length(); i++) {
                    JSONObject app = appsArray.getJSONObject(i);
                    // rate defaults to 0 when absent and the other app fields to "".
                    apps.add(new AppsModels(app.getString("name"), app.optString("download"), app.optString("icon"),
                            (float) app.optDouble("rate", 0), app.optString("package")));
                }
                // Saved only after every list has parsed.
                new ApplicationPrefs(context).setAdSettings(document.getJSONObject("ads"));
                // The lists are complete before posting and this thread does not touch them
                // afterwards.
                mainHandler.post(() -> onConnectionListener.onConnectionSuccessful(tracks, energy, mix, apps));
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null" instead of passing null
                // on.
                mainHandler.post(() -> onConnectionListener.onConnectionFailed(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
