package net.mivorio.dev540689.app522379.Interfaces;

import android.view.View;

/**
 * The locked callback carries no trackPath or trackName4, only a file name, a map directory and
 * three names.
 */
public interface OnPlayListListener {
    void onPlayListItemsClick(View v, String trackName, String trackPath, String trackName1, String trackName2, String trackName3, String trackName4, int position);
    void onPlayListLocked(View v, String internetFileName, String downloadedMapDir, String trackName1, String trackName2, String trackName3, int position);
}
