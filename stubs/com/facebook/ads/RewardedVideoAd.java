/* Stand-in of the Audience Network SDK (stubs/): no ad service is reached here. */
package com.facebook.ads;

import android.content.Context;

import adstub.AdPlaceholder;

public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener adListener;

    /**
     * The context is ignored here and nothing is loaded from the network.
     */
    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdError.deliver(this, placementId, adListener);
    }

    /** Nothing is shown: the video completes, then closes. */
    public boolean show() {
        AdPlaceholder.later(() -> {
            adListener.onRewardedVideoCompleted();
            adListener.onRewardedVideoClosed();
        });
        return true;
    }
}
