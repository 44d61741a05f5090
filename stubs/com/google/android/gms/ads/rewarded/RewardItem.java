package com.google.android.gms.ads.rewarded;

/** Stand-in of the Google Mobile Ads SDK (stubs/): no ad service is reached here. */
public interface RewardItem {
}
