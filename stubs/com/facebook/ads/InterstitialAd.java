/* Stand-in of the Audience Network SDK (stubs/): no ad service is reached here. */
package com.facebook.ads;

import android.content.Context;

import adstub.AdPlaceholder;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdError.deliver(this, placementId, adListener);
    }

    /** Nothing is shown: the ad closes at once. */
    public boolean show() {
        AdPlaceholder.later(() -> adListener.onInterstitialDismissed(this));
        return true;
    }
}
