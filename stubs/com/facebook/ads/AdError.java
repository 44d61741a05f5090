/* Stand-in of the Audience Network SDK (stubs/): no ad service is reached here. */
package com.facebook.ads;

import adstub.AdPlaceholder;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** A non-empty placement id loads the ad, an empty one fails; either is reported later. */
    static void deliver(Ad ad, String placementId, AdListener adListener) {
        AdPlaceholder.later(() -> {
            if (adListener == null) return;
            if (placementId == null || placementId.isEmpty()) adListener.onError(ad, new AdError("No placement id"));
            else adListener.onAdLoaded(ad);
        });
    }
}
