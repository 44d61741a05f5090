/*
 * Mirrors the three network reward listeners with one set of names, so callers stay
 * network-neutral.
 */
package net.mivorio.dev540689.app522379.AdManager.InterfaceAd;

/**
 * What AdManager reports of a reward video, whatever the network.
 */
public interface OnRewardAdapter {
    void onAdapterRewardLoaded();
    void onAdapterRewardFailed(String error);
    void onAdapterEarnedReward();
    void onAdapterVideoSkipped();
}
