/* Stand-in of the Google Mobile Ads SDK (stubs/): no ad service is reached here. */
package com.google.android.gms.ads;

import adstub.AdPlaceholder;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** A non-empty unit id loads the ad, an empty one fails; either is reported later. */
    public static <T> void deliver(String adUnitId, T ad, AdLoadCallback<T> callback) {
        AdPlaceholder.later(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) callback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            else callback.onAdLoaded(ad);
        });
    }
}
