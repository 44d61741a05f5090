/* Stand-in of the Audience Network SDK (stubs/): no ad service is reached here. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import adstub.AdPlaceholder;

public class NativeAdView {
    /**
     * Returns a blank placeholder here, not the SDK's rendered native ad.
     */
    public static View render(Context context, NativeAd nativeAd) {
        return new AdPlaceholder(context);
    }
}
