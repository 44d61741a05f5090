package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in of the Google Mobile Ads SDK (stubs/): no ad service is reached here. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
