/* Stand-in of the AppLovin MAX SDK (stubs/): no ad service is reached here. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import adstub.AdPlaceholder;

public class MaxRewardedAd implements MaxAd {
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Builds a new object on each call and ignores the activity, whereas AppLovin MAX shares one
     * object per ad unit id.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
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

    /** Nothing is shown: the reward is granted, then the ad closes. */
    public void showAd() {
        ready = false;
        AdPlaceholder.later(() -> {
            listener.onUserRewarded(this, new MaxReward() { });
            listener.onAdHidden(this);
        });
    }
}
