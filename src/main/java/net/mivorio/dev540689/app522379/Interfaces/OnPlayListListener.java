package net.mivorio.dev540689.app522379.Interfaces;

import android.view.View;

/**
 * trackPath comes last, as in the model constructors. The locked callback carries no trackPath.
 */
public interface OnPlayListListener {
    void onPlayListItemsClick(View v, String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath, int position);
    void onPlayListLocked(View v, String trackName, String trackName1, String trackName2, String trackName3, String trackName4, int position);
}
