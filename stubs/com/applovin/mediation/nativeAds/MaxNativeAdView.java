/* Stand-in of the AppLovin MAX SDK (stubs/): no ad service is reached here. */
package com.applovin.mediation.nativeAds;

import android.content.Context;

import adstub.AdPlaceholder;

public class MaxNativeAdView extends AdPlaceholder {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
