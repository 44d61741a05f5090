/* Stand-in of the AppLovin MAX SDK (stubs/): no ad service is reached here. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import adstub.AdPlaceholder;

/**
 * Reports a load for any non-empty ad unit id, where the real SDK requests an actual ad.
 */
public class MaxAdView extends AdPlaceholder implements MaxAd {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxError.deliver(adUnitId, () -> { if (listener != null) listener.onAdLoaded(this); }, listener);
    }

    public void destroy() {
        listener = null;
    }
}
