/*
 * Wraps AppLovin MAX banner, native, interstitial and rewarded ads for one activity, and places
 * loaded banners and native views into the activity's containers through AdViews. Unlike the AdMob
 * and Facebook managers, this class keeps one interstitial object and reuses it. It reloads that
 * same MaxInterstitialAd after each dismissal and checks readiness with isReady, not with a null
 * field. Rewarded events go to an OnRewardApplovinEarned listener, which must be set before
 * buildRewardVideoAd is called.
 */
package net.mivorio.dev540689.app522379.AdManager.AdNetwork;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import net.mivorio.dev540689.app522379.AdManager.InterfaceAd.AppLovin.OnRewardApplovinEarned;
import net.mivorio.dev540689.app522379.AdManager.InterfaceAd.OnAdClosed;
import net.mivorio.dev540689.app522379.R;

/**
 * AppLovin through the MAX SDK.
 */
public class ApplovinManager {
    private final Activity activity;
    private MaxAdView adView;
    private MaxInterstitialAd interstitialAd;
    /**
     * Holds the callback of the interstitial now showing. showInterstitial sets it just before the
     * ad is shown, and onAdHidden reads it.
     */
    private OnAdClosed onAdClosed;
    private MaxRewardedAd rewardedAd;
    /**
     * Cleared before each rewarded show and set by onUserRewarded, so onAdHidden reports a skip
     * only when no reward came.
     */
    private boolean rewardEarned;
    private OnRewardApplovinEarned onRewardApplovinEarned;

    public ApplovinManager(Activity activity) {
        this.activity = activity;
    }

    public void buildBannerMAX(String adUnitId) {
        // Any previous banner is destroyed before a new one is built.
        onDestroyBanner();
        MaxAdView banner = new MaxAdView(adUnitId, activity);
        banner.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // The banner is placed only once it has loaded; a layout without bodyBanner shows
                // nothing.
                AdViews.show(activity.findViewById(R.id.bodyBanner), banner, null);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String id, MaxError error) {
            }
        });
        banner.loadAd();
        adView = banner;
    }

    public void onDestroyBanner() {
        if (adView != null) adView.destroy();
    }

    public void buildNativeAd(String adUnitId) {
        buildNativeAdItemViews(adUnitId, activity.findViewById(R.id.native_ad_layout), activity.findViewById(R.id.shimmerNative));
    }

    public void buildNativeAdItemViews(String adUnitId, FrameLayout frameLayout, RelativeLayout shimmer) {
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(adUnitId, activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // MAX hands back a view that is already rendered; it replaces whatever the frame
                // held and the shimmer is hidden.
                AdViews.show(frameLayout, nativeAdView, shimmer);
            }
        });
        nativeAdLoader.loadAd();
    }

    public void buildInterstitialMAX(String adUnitId) {
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // The same interstitial object is reloaded as soon as it closes, and then the
                // caller's step runs, so the next showInterstitial can find it ready.
                interstitialAd.loadAd();
                onAdClosed.onAdClosed();
            }

            @Override
            public void onAdLoadFailed(String id, MaxError error) {
            }
        });
        // Loading starts at build time, and showInterstitial shows the ad only once isReady
        // reports that the load has finished.
        interstitialAd.loadAd();
    }

    public void showInterstitial(View view, OnAdClosed onAdClosed) {
        // This covers both an interstitial that was never built and one still loading; in either
        // case the caller continues at once without an ad.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            onAdClosed.onAdClosed();
            return;
        }
        this.onAdClosed = onAdClosed;
        // The method reference binds to the interstitial held at this moment.
        AdViews.afterDialogAd(activity, interstitialAd::showAd);
    }

    public void buildRewardVideoAd(String adUnitId) {
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                onRewardApplovinEarned.onApplovinRewardLoaded();
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                rewardEarned = true;
                onRewardApplovinEarned.onApplovinEarnedReward();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (!rewardEarned) onRewardApplovinEarned.onApplovinVideoSkipped();
            }

            @Override
            public void onAdLoadFailed(String id, MaxError error) {
                onRewardApplovinEarned.onApplovinRewardFailed(error.getMessage());
            }
        });
        rewardedAd.loadAd();
    }

    public void setOnRewardApplovinEarned(OnRewardApplovinEarned onRewardApplovinEarned) {
        this.onRewardApplovinEarned = onRewardApplovinEarned;
    }

    public void showRewardVideo() {
        // When no ad is ready, nothing happens. Nothing in this class loads the rewarded ad again
        // after it is shown, so buildRewardVideoAd has to run before the next rewarded video.
        if (rewardedAd == null || !rewardedAd.isReady()) return;
        rewardEarned = false;
        rewardedAd.showAd();
    }
}
