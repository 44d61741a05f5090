/* Stand-in of the Audience Network SDK (stubs/): no ad service is reached here. */
package com.facebook.ads;

import android.content.Context;

import adstub.AdPlaceholder;

public class AdView extends AdPlaceholder implements Ad {
    private final String placementId;
    private AdListener adListener;

    /**
     * adSize is ignored here, while the real banner is sized by it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdError.deliver(this, placementId, adListener);
    }

    public void destroy() {
        adListener = null;
    }
}
