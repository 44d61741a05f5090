package net.mivorio.dev540689.app522379.Interfaces;

import android.view.View;

/**
 * Same argument order as OnListFavouriteListener: trackPath last, as in the model constructors.
 */
public interface OnListFavouriteListener1 {
    void onFavouriteItemsClick1(View v, String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath, int position);
    void onFavouriteItemsRemove1(View v, String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath, int position);
}
