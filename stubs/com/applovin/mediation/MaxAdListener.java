package com.applovin.mediation;

/** Stand-in of the AppLovin MAX SDK (stubs/): no ad service is reached here. */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);
}
