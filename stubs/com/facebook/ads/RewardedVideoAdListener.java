package com.facebook.ads;

/** Stand-in of the Audience Network SDK (stubs/): no ad service is reached here. */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
