/*
 * Callbacks an AdMob reward video reports: loaded, earned, skipped or failed.
 */
package net.mivorio.dev540689.app522379.AdManager.InterfaceAd.AdMob;

public interface OnRewardMobListener {
    void onAdRewardLoaded();
    void onEarnedReward();
    void onVideoSkipped();
    void onAdRewardFailed(String errorMessage);
}
