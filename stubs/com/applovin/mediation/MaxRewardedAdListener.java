package com.applovin.mediation;

/** Stand-in of the AppLovin MAX SDK (stubs/): no ad service is reached here. */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
