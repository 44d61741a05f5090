package net.mivorio.dev540689.app522379.Interfaces;

import android.view.View;

/**
 * trackPath comes second here, while the model constructors take it last; keep the order straight
 * when passing values.
 */
public interface OnListFavouriteListener {
    void onFavouriteItemsClick(View v, String trackName, String trackPath, String trackName1, String trackName2, String trackName3, String trackName4, int position);
    void onFavouriteItemsRemove(View v, String trackName, String trackPath, String trackName1, String trackName2, String trackName3, String trackName4, int position);
}
