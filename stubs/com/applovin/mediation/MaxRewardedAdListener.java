/* Stand-in of the AppLovin MAX SDK (stubs/): no ad service is reached here. */
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
