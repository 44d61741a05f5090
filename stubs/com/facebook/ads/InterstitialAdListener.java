package com.facebook.ads;

/** Stand-in of the Audience Network SDK (stubs/): no ad service is reached here. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);
}
