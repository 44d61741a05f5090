/* Stand-in of the AppLovin MAX SDK (stubs/): no ad service is reached here. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import adstub.AdPlaceholder;

public class MaxInterstitialAd implements MaxAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    /**
     * The activity is ignored here, while the SDK's interstitial keeps it to show the ad.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxError.deliver(adUnitId, () -> {
            ready = true;
            listener.onAdLoaded(this);
        }, listener);
    }

    public boolean isReady() {
        return ready;
    }

    /** Nothing is shown: the ad closes at once. */
    public void showAd() {
        ready = false;
        AdPlaceholder.later(() -> listener.onAdHidden(this));
    }
}
