/*
 * AppLovin reward video callbacks: loaded, reward earned, skipped, or failed with a message.
 */
package net.mivorio.dev540689.app522379.AdManager.InterfaceAd.AppLovin;

public interface OnRewardApplovinEarned {
    void onApplovinRewardLoaded();
    void onApplovinEarnedReward();
    void onApplovinVideoSkipped();
    void onApplovinRewardFailed(String errorMessage);
}
