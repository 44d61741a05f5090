/* Stand-in of the Google Mobile Ads SDK (stubs/): no ad service is reached here. */
package com.google.android.gms.ads.rewarded;

/**
 * Declares neither getAmount nor getType here, both of which the SDK's interface has.
 */
public interface RewardItem {
}
