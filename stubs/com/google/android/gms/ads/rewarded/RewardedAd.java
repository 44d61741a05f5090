/* Stand-in of the Google Mobile Ads SDK (stubs/): no ad service is reached here. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import adstub.AdPlaceholder;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * Context and request are ignored here, and no ad is fetched from the network.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        AdLoadCallback.deliver(adUnitId, new RewardedAd(), callback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /** Nothing is shown: the reward is granted, then the ad closes. */
    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        AdPlaceholder.later(() -> {
            onUserEarnedRewardListener.onUserEarnedReward(new RewardItem() { });
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }
}
