/* Stand-in of the AppLovin MAX SDK (stubs/): no ad service is reached here. */
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import adstub.AdPlaceholder;

/**
 * Hands over a placeholder view for any non-empty ad unit id, where the real SDK requests a native
 * ad.
 */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.later(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) listener.onNativeAdLoadFailed(adUnitId, () -> "No ad unit id");
            else listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() { });
        });
    }
}
