/*
 * Wraps Audience Network banner, native, interstitial and rewarded video ads for one activity, and
 * renders banners and native ads into the activity's containers once loaded. Interstitial and
 * rewarded ads are created fresh for each load and stored in a field only when loaded, so a null
 * field means nothing is ready. Each stored ad is used once and then the field is cleared. A
 * dismissed interstitial triggers a new build with the same placement id. Rewarded events go to an
 * OnRewardFacebookListener, which must be set before buildRewardFacebook is called.
 */
package net.mivorio.dev540689.app522379.AdManager.AdNetwork;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import net.mivorio.dev540689.app522379.AdManager.InterfaceAd.Facebook.OnRewardFacebookListener;
import net.mivorio.dev540689.app522379.AdManager.InterfaceAd.OnAdClosed;
import net.mivorio.dev540689.app522379.R;

/**
 * Facebook through the Audience Network SDK.
 */
public class FacebookManager {
    private final Activity activity;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Holds the callback of the interstitial now showing. showInterstitial sets it just before the
     * ad is shown, and onInterstitialDismissed reads it.
     */
    private OnAdClosed onAdClosed;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Cleared before each rewarded show and set on completion, so a close without completion
     * reports a skip.
     */
    private boolean rewardEarned;
    private OnRewardFacebookListener onRewardFacebookListener;

    public FacebookManager(Activity activity) {
        this.activity = activity;
    }

    public void buildBannerFacebook(String placementId) {
        // Any previous banner is destroyed before a new one is built.
        onBannerDestroy();
        // A fixed 50-high banner size.
        AdView banner = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
        banner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdViews.show(activity.findViewById(R.id.bodyBanner), banner, null);
            }
        });
        banner.loadAd();
        adView = banner;
    }

    public void onBannerDestroy() {
        if (adView != null) adView.destroy();
    }

    public void buildNativeFacebook(String placementId) {
        buildNativeFacebookItemViews(placementId, activity.findViewById(R.id.native_ad_layout), activity.findViewById(R.id.shimmerNative));
    }

    public void buildNativeFacebookItemViews(String placementId, FrameLayout frameLayout, RelativeLayout shimmer) {
        NativeAd nativeAd = new NativeAd(activity, placementId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The loaded NativeAd is turned into a view by NativeAdView.render, then placed
                // like the other networks' native views.
                AdViews.show(frameLayout, NativeAdView.render(activity, nativeAd), shimmer);
            }
        });
        nativeAd.loadAd();
    }

    public void buildInterstitialFacebook(String placementId) {
        InterstitialAd ad = new InterstitialAd(activity, placementId);
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad loaded, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad loaded) {
                // The ad is stored only on load, so showInterstitial cannot pick up an ad that is
                // still loading. The listener stores the local ad object it was created for.
                interstitialAd = ad;
            }

            @Override
            public void onInterstitialDismissed(Ad shown) {
                // A new InterstitialAd object is built and loaded for the next show, using the
                // placementId this listener captured.
                buildInterstitialFacebook(placementId);
                onAdClosed.onAdClosed();
            }
        });
        ad.loadAd();
    }

    public void showInterstitial(View view, OnAdClosed onAdClosed) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            onAdClosed.onAdClosed();
            return;
        }
        // The field is cleared before the ad is shown, so a second call during this show runs its
        // own callback at once.
        interstitialAd = null;
        this.onAdClosed = onAdClosed;
        AdViews.afterDialogAd(activity, ad::show);
    }

    public void buildRewardFacebook(String placementId) {
        RewardedVideoAd ad = new RewardedVideoAd(activity, placementId);
        ad.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad loaded, AdError adError) {
                onRewardFacebookListener.onAdRewardFailed(adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad loaded) {
                // The loaded video is kept until showRewardVideo takes it.
                rewardedVideoAd = ad;
                onRewardFacebookListener.onAdRewardLoaded();
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completion counts as the reward; closing without it reports a skip.
                rewardEarned = true;
                onRewardFacebookListener.onEarnedReward();
            }

            @Override
            public void onRewardedVideoClosed() {
                if (!rewardEarned) onRewardFacebookListener.onVideoSkipped();
            }
        });
        ad.loadAd();
    }

    public void setOnRewardFacebookListener(OnRewardFacebookListener onRewardFacebookListener) {
        this.onRewardFacebookListener = onRewardFacebookListener;
    }

    public void showRewardVideo() {
        // With nothing loaded, nothing happens and no listener method is called.
        if (rewardedVideoAd == null) return;
        rewardEarned = false;
        rewardedVideoAd.show();
        // The field is cleared after the show, so buildRewardFacebook has to run again before
        // another rewarded video can be shown.
        rewardedVideoAd = null;
    }
}
