/*
 * Facebook reward video callbacks: loaded, reward earned, skipped, or failed with text.
 */
package net.mivorio.dev540689.app522379.AdManager.InterfaceAd.Facebook;

public interface OnRewardFacebookListener {
    void onAdRewardLoaded();
    void onEarnedReward();
    void onVideoSkipped();
    void onAdRewardFailed(String errorMessage);
}
