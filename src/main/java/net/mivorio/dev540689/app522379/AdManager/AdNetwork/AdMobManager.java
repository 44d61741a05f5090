/*
 * Wraps AdMob's banner, native, interstitial and rewarded formats for one activity. Banners and
 * native ads go into views looked up in that activity's layout once they have loaded. An
 * interstitial is loaded ahead of time, kept in a field, used once when shown and reloaded after
 * dismissal, so buildInterstitialAd must run before showInterstitial can show anything. Rewarded
 * ads report load, failure, reward and skip through an OnRewardMobListener, which must be set
 * before buildRewardVideoAd is called.
 */
package net.mivorio.dev540689.app522379.AdManager.AdNetwork;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import net.mivorio.dev540689.app522379.AdManager.InterfaceAd.AdMob.OnRewardMobListener;
import net.mivorio.dev540689.app522379.AdManager.InterfaceAd.OnAdClosed;
import net.mivorio.dev540689.app522379.AdManager.NativeTemplates.TemplateView;
import net.mivorio.dev540689.app522379.R;

/**
 * AdMob through the Google Mobile Ads SDK.
 */
public class AdMobManager {
    private final Activity activity;
    private AdView adView;
    private String interstitialId;
    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;
    /**
     * Cleared on each rewarded show and set by the reward callback, so the dismiss callback can
     * tell a watched video from a skipped one.
     */
    private boolean rewardEarned;
    private OnRewardMobListener onRewardMobListener;

    public AdMobManager(Activity activity) {
        this.activity = activity;
    }

    public void buildBannerAd(String adUnitId) {
        // Any previous banner is destroyed before a new one is built, so a second call does not
        // leave two banners loading.
        destroyBannerAd();
        AdView banner = new AdView(activity);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(adUnitId);
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner goes into bodyBanner only after it loads, and AdViews.show does
                // nothing if the layout lacks that container.
                AdViews.show(activity.findViewById(R.id.bodyBanner), banner, null);
            }
        });
        banner.loadAd(new AdRequest.Builder().build());
        adView = banner;
    }

    public void destroyBannerAd() {
        if (adView != null) adView.destroy();
    }

    public void buildNativeAd(String adUnitId) {
        // For screens whose layout holds native_view and shimmerNative; list items pass their own
        // views to buildNativeAdItemViews instead.
        buildNativeAdItemViews(adUnitId, activity.findViewById(R.id.native_view), activity.findViewById(R.id.shimmerNative));
    }

    public void buildNativeAdItemViews(String adUnitId, TemplateView templateView, RelativeLayout shimmer) {
        // The shimmer is hidden only when a native ad arrives.
        new AdLoader.Builder(activity, adUnitId).forNativeAd(nativeAd -> {
            templateView.setNativeAd(nativeAd);
            shimmer.setVisibility(View.GONE);
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public void buildInterstitialAd(String adUnitId) {
        // The unit id is kept so the dismiss callback can load the next interstitial with the same
        // id.
        interstitialId = adUnitId;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    public void showInterstitial(View view, OnAdClosed onAdClosed) {
        InterstitialAd ad = interstitialAd;
        // With no ad loaded, the caller's next step runs at once.
        if (ad == null) {
            onAdClosed.onAdClosed();
            return;
        }
        // The field is cleared before the ad is shown, so a second call during this show finds no
        // ad and runs its own callback straight away; each loaded interstitial is shown at most
        // once.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The reload starts before the caller continues, so a new ad can be ready for the
                // next showInterstitial.
                buildInterstitialAd(interstitialId);
                onAdClosed.onAdClosed();
            }
        });
        AdViews.afterDialogAd(activity, () -> ad.show(activity));
    }

    public void buildRewardVideoAd(String adUnitId) {
        RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // The rewarded ad is kept until showRewardVideo takes it.
                rewardedAd = ad;
                onRewardMobListener.onAdRewardLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                onRewardMobListener.onAdRewardFailed(error.getMessage());
            }
        });
    }

    public void setOnRewardMobListener(OnRewardMobListener onRewardMobListener) {
        this.onRewardMobListener = onRewardMobListener;
    }

    public void showRewardVideo() {
        RewardedAd ad = rewardedAd;
        // Without a loaded ad nothing happens and no listener method is called.
        if (ad == null) return;
        rewardedAd = null;
        rewardEarned = false;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // A dismissal after the reward callback reports nothing more, and a dismissal
                // without it reports a skip. Each show therefore ends in either onEarnedReward or
                // onVideoSkipped.
                if (!rewardEarned) onRewardMobListener.onVideoSkipped();
            }
        });
        ad.show(activity, rewardItem -> {
            rewardEarned = true;
            onRewardMobListener.onEarnedReward();
        });
    }
}
