package net.mivorio.dev540689.app522379.Interfaces;

import android.view.View;

/**
 * Same argument order as OnListFavouriteListener: trackPath second, unlike the model constructors,
 * which take it last.
 */
public interface OnListFavouriteListener1 {
    void onFavouriteItemsClick1(View v, String trackName, String trackPath, String trackName1, String trackName2, String trackName3, String trackName4, int position);
    void onFavouriteItemsRemove1(View v, String trackName, String trackPath, String trackName1, String trackName2, String trackName3, String trackName4, int position);
}
