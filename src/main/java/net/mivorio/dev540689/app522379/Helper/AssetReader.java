/*
 * Turns a JSON array of track objects into AudioModels, reading the array from a bundled asset
 * unless a ready list was supplied. The listener is called synchronously inside
 * setOnAssetsHandleListener, once, with either the list or a failure message. ConnectionHelper
 * also uses the static readText and readTracks to parse the online document, so both sources share
 * one format.
 */
package net.mivorio.dev540689.app522379.Helper;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import net.mivorio.dev540689.app522379.Interfaces.OnAssetReaderListener;
import net.mivorio.dev540689.app522379.Models.AudioModels;

/**
 * Reads the bundled track list (assets/tracks.json) and delivers it to the listener. A list given
 * to the constructor that is not empty is delivered instead.
 */
public class AssetReader {
    private final Context context;
    private final String fileName;
    /**
     * When it is non-null and non-empty it replaces the asset; an empty list falls through to the
     * file.
     */
    private final List<AudioModels> givenList;

    public AssetReader(Context context) {
        this(context, "tracks.json", null);
    }

    /**
     * Protected so subclasses fix the asset name and pass the online list.
     */
    protected AssetReader(Context context, String fileName, List<AudioModels> givenList) {
        this.context = context;
        this.fileName = fileName;
        this.givenList = givenList;
    }

    public void setOnAssetsHandleListener(OnAssetReaderListener onAssetReaderListener) {
        // A null or empty list counts as no list, so an empty online list never hides the bundled
        // tracks.
        if (givenList != null && !givenList.isEmpty()) {
            onAssetReaderListener.onAssetsHandleListener(givenList);
            return;
        }
        // try-with-resources closes the asset stream whether parsing succeeds or fails.
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            onAssetReaderListener.onAssetsHandleListener(readTracks(new JSONArray(readText(inputStream))));
        } catch (IOException | JSONException e) {
            onAssetReaderListener.onListFailed(e.getMessage());
        }
    }

    static String readText(InputStream inputStream) {
        // The \A delimiter matches only at the start of input, so one next() returns the whole
        // stream; an empty stream has no token and gives "".
        Scanner scanner = new Scanner(inputStream, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    /**
     * Tracks as the online document and the bundled files hold them: name, name1 to name4 (the
     * image), path (the audio), locked and new.
     */
    static List<AudioModels> readTracks(JSONArray array) throws JSONException {
        List<AudioModels> tracks = new ArrayList<>();
        // The list keeps the array's order.
        for (int i = 0; i < array.length(); i++) {
            JSONObject track = array.getJSONObject(i);
            // name and path are required, since getString throws when they are absent; name1 to
            // name4 default to "" and locked and new to false, so {"name":"A","path":"a"} gives
            // empty images and an unlocked, not-new track.
            tracks.add(new AudioModels(track.getString("name"), track.optString("name1"), track.optString("name2"),
                    track.optString("name3"), track.optString("name4"), track.getString("path"),
                    track.optBoolean("locked"), track.optBoolean("new")));
        }
        return tracks;
    }
}
