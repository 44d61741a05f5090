/*
 * Routes banner, native, interstitial and rewarded ads to one of three network managers, chosen
 * per ad format by a network key read from ApplicationPrefs on every call. The constructor builds
 * all three managers up front, so each build, show and destroy method only has to pick one and
 * hand it the unit ID stored for that network and format. Interstitial display is throttled by a
 * counter that is shared through a static field by every instance. Reward callbacks from whichever
 * network is active are funnelled into one OnRewardAdapter.
 */
package net.mivorio.dev540689.app522379.AdManager;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import net.mivorio.dev540689.app522379.AdManager.AdNetwork.AdMobManager;
import net.mivorio.dev540689.app522379.AdManager.AdNetwork.ApplovinManager;
import net.mivorio.dev540689.app522379.AdManager.AdNetwork.FacebookManager;
import net.mivorio.dev540689.app522379.AdManager.InterfaceAd.AdMob.OnRewardMobListener;
import net.mivorio.dev540689.app522379.AdManager.InterfaceAd.AppLovin.OnRewardApplovinEarned;
import net.mivorio.dev540689.app522379.AdManager.InterfaceAd.Facebook.OnRewardFacebookListener;
import net.mivorio.dev540689.app522379.AdManager.InterfaceAd.OnAdClosed;
import net.mivorio.dev540689.app522379.AdManager.InterfaceAd.OnRewardAdapter;
import net.mivorio.dev540689.app522379.AdManager.NativeTemplates.TemplateView;
import net.mivorio.dev540689.app522379.Helper.ApplicationPrefs;
import net.mivorio.dev540689.app522379.R;

public class AdManager {
    /**
     * Static, so every AdManager in the process advances and resets the same count, and it changes
     * only inside showInterstitial.
     */
    public static int counterAdServing;
    private final Activity activity;
    /**
     * Read once in the constructor, unlike the network keys, which are looked up again on each
     * call; 0 means every showInterstitial call tries to show an ad.
     */
    private final int interval;
    private final ApplicationPrefs applicationPrefs;
    private AdMobManager adMobManager;
    private FacebookManager facebookManager;
    private ApplovinManager applovinManager;
    /**
     * Keys are matched case-insensitively against the per-format network settings; any other
     * value, including an empty one, selects no network.
     */
    private final String ADMOB              = "ad";
    private final String FACEBOOK           = "fan";
    private final String APPLOVIN           = "app";
    private OnRewardAdapter onRewardAdapter;

    public AdManager(Activity activity){
        this.activity = activity;
        applicationPrefs = new ApplicationPrefs(activity.getApplicationContext());
        interval = applicationPrefs.getAdInterval();
        // All three managers are created here whatever the settings say, which is why the methods
        // below can call them without further setup.
        initializeNetwork();
    }

    private void initializeNetwork() {
        adMobManager = new AdMobManager(activity);
        facebookManager = new FacebookManager(activity);
        applovinManager = new ApplovinManager(activity);
    }

    public void buildBanner(){
        if(isBannerNetwork(ADMOB)) {
            // An empty unit ID for the chosen network skips loading but, unlike an unmatched key,
            // leaves bodyBanner visible.
            if(!applicationPrefs.getAdMobBanner().isEmpty()) {
                adMobManager.buildBannerAd(applicationPrefs.getAdMobBanner());
            }
        }
        else if(isBannerNetwork(FACEBOOK)) {
            if(!applicationPrefs.getFacebookBanner().isEmpty()) {
                facebookManager.buildBannerFacebook(applicationPrefs.getFacebookBanner());
            }
        }
        else if(isBannerNetwork(APPLOVIN)) {
            if(!applicationPrefs.getApplovinBanner().isEmpty()) {
                applovinManager.buildBannerMAX(applicationPrefs.getApplovinBanner());
            }
        }
        else {
            // findViewById returns null when the layout has no bodyBanner, and the catch swallows
            // the resulting exception so screens without a banner slot still work.
            try{ activity.findViewById(R.id.bodyBanner).setVisibility(View.GONE); }
            catch(Exception ignored){}
        }
    }

    public void buildNative(){
        if(isNativeNetwork(ADMOB)) {
            if(!applicationPrefs.getAdMobNative().isEmpty()) {
                adMobManager.buildNativeAd(applicationPrefs.getAdMobNative());
            }
        }
        else if(isNativeNetwork(FACEBOOK)) {
            if(!applicationPrefs.getFacebookNative().isEmpty()) {
                facebookManager.buildNativeFacebook(applicationPrefs.getFacebookNative());
            }
        }
        else if(isNativeNetwork(APPLOVIN)) {
            if(!applicationPrefs.getApplovinNative().isEmpty()) {
                applovinManager.buildNativeAd(applicationPrefs.getApplovinNative());
            }
        }
        else { 
            // Same fallback as the banner: an unknown native network hides bodyNative, and a
            // layout without that view is ignored.
            try{activity.findViewById(R.id.bodyNative).setVisibility(View.GONE);}
            catch (Exception ignored){} 
        }
    }

    /**
     * Every network receives the shimmer. bodyNative is only hidden when no network key matches.
     */
    public void buildNativeRecyclerview(TemplateView templateView, FrameLayout frameLayout, RelativeLayout shimmer, RelativeLayout bodyNative){
        if(isNativeNetwork(ADMOB)) {
            if(!applicationPrefs.getAdMobNative().isEmpty()) {
                // AdMob renders into the TemplateView, while Facebook and AppLovin both fill the
                // FrameLayout.
                adMobManager.buildNativeAdItemViews(applicationPrefs.getAdMobNative(), templateView, shimmer);
            }
        }
        else if(isNativeNetwork(FACEBOOK)) {
            if(!applicationPrefs.getFacebookNative().isEmpty()) {
                facebookManager.buildNativeFacebookItemViews(applicationPrefs.getFacebookNative(), frameLayout, shimmer);
            }
        }
        else if(isNativeNetwork(APPLOVIN)) {
            if(!applicationPrefs.getApplovinNative().isEmpty()) {
                applovinManager.buildNativeAdItemViews(applicationPrefs.getApplovinNative(), frameLayout, shimmer);
            }
        }
        else { try{bodyNative.setVisibility(View.GONE);}catch (Exception ignored){} }
    }

    public boolean isNativeNetworkAvailable(){
        // True for any non-empty native setting, even one that matches none of the three keys, in
        // which case buildNative hides the native body instead of loading an ad.
        return !applicationPrefs.getNativeNetwork().isEmpty()
                || isNativeNetwork(ADMOB)
                || isNativeNetwork(FACEBOOK)
                || isNativeNetwork(APPLOVIN);
    }

    public void buildInterstitial(){
        if(isInterstitialNetwork(ADMOB)) {
            if(!applicationPrefs.getAdMobInterstitial().isEmpty()) {
                adMobManager.buildInterstitialAd(applicationPrefs.getAdMobInterstitial());
            }
        }
        else if(isInterstitialNetwork(FACEBOOK)) {
            if(!applicationPrefs.getFacebookInterstitial().isEmpty()) {
                facebookManager.buildInterstitialFacebook(applicationPrefs.getFacebookInterstitial());
            }
        }
        else if(isInterstitialNetwork(APPLOVIN)) {
            if(!applicationPrefs.getApplovinInterstitial().isEmpty()) {
                applovinManager.buildInterstitialMAX(applicationPrefs.getApplovinInterstitial());
            }
        }
    }

    public void buildRewardVideo(){
        if(isRewardNetwork(ADMOB)) {
            adMobManager.buildRewardVideoAd(applicationPrefs.getAdMobReward());
            // Each network has its own listener interface, and these anonymous adapters translate
            // every callback to the matching OnRewardAdapter method. The adapter field is read
            // when the event fires, so setOnRewardAdapter may come after this call, and events are
            // dropped while it is null.
            adMobManager.setOnRewardMobListener(new OnRewardMobListener() {
                @Override
                public void onAdRewardLoaded() {
                    if(onRewardAdapter != null) onRewardAdapter.onAdapterRewardLoaded();
                }
                @Override
                public void onEarnedReward() {
                    if(onRewardAdapter != null) onRewardAdapter.onAdapterEarnedReward();
                }
                @Override
                public void onVideoSkipped() {
                    if(onRewardAdapter != null) onRewardAdapter.onAdapterVideoSkipped();
                }
                @Override
                public void onAdRewardFailed(String errorMessage) {
                    if(onRewardAdapter != null) onRewardAdapter.onAdapterRewardFailed(errorMessage);
                }
            });
        }
        else if(isRewardNetwork(FACEBOOK)) {
            facebookManager.buildRewardFacebook(applicationPrefs.getFacebookReward());
            facebookManager.setOnRewardFacebookListener(new OnRewardFacebookListener() {
                @Override
                public void onAdRewardLoaded() {
                    if(onRewardAdapter != null) onRewardAdapter.onAdapterRewardLoaded();
                }
                @Override
                public void onEarnedReward() {
                    if(onRewardAdapter != null) onRewardAdapter.onAdapterEarnedReward();
                }
                @Override
                public void onVideoSkipped() {
                    if(onRewardAdapter != null) onRewardAdapter.onAdapterVideoSkipped();
                }
                @Override
                public void onAdRewardFailed(String errorMessage) {
                    if(onRewardAdapter != null) onRewardAdapter.onAdapterRewardFailed(errorMessage);
                }
            });
        }
        else if(isRewardNetwork(APPLOVIN)) {
            applovinManager.buildRewardVideoAd(applicationPrefs.getApplovinReward());
            // AppLovin's callbacks have different names but map one-to-one onto the same four
            // adapter methods.
            applovinManager.setOnRewardApplovinEarned(new OnRewardApplovinEarned() {
                @Override
                public void onApplovinRewardLoaded() {
                    if(onRewardAdapter != null) onRewardAdapter.onAdapterRewardLoaded();
                }
                @Override
                public void onApplovinEarnedReward() {
                    if(onRewardAdapter != null) onRewardAdapter.onAdapterEarnedReward();
                }
                @Override
                public void onApplovinVideoSkipped() {
                    if(onRewardAdapter != null) onRewardAdapter.onAdapterVideoSkipped();
                }
                @Override
                public void onApplovinRewardFailed(String errorMessage) {
                    if(onRewardAdapter != null) onRewardAdapter.onAdapterRewardFailed(errorMessage);
                }
            });
        }
    }

    /**
     * Example with interval 3: the first two calls raise the counter to 1 and 2 and call
     * pOnAdClosed at once; the third raises it to 3, 3 % 3 == 0, so it resets to 0 and shows an
     * ad. Because the counter is static, calls from different screens count toward the same cycle.
     */
    public void showInterstitial(View pView, OnAdClosed pOnAdClosed){
        if(interval != 0) {
            if(++counterAdServing % interval == 0){
                counterAdServing = 0;
                showInterstitialAd(pView, pOnAdClosed);
            }else{
                pOnAdClosed.onAdClosed();
            }
        }else{
            showInterstitialAd(pView, pOnAdClosed);
        }
    }

    private void showInterstitialAd(View pView, OnAdClosed pOnAdClosed){
        // With no matching interstitial network the callback still runs, so the caller's
        // continuation never depends on an ad being configured.
        if(isInterstitialNetwork(ADMOB)) adMobManager.showInterstitial(pView, pOnAdClosed);
        else if(isInterstitialNetwork(FACEBOOK)) facebookManager.showInterstitial(pView, pOnAdClosed);
        else if(isInterstitialNetwork(APPLOVIN)) applovinManager.showInterstitial(pView, pOnAdClosed);
        else pOnAdClosed.onAdClosed();
    }

    public void showRewardVideo(){
        // Picks the manager from the same reward setting as buildRewardVideo, so both reach the
        // same network unless the setting changes between the two calls.
        if(isRewardNetwork(ADMOB)) adMobManager.showRewardVideo();
        else if(isRewardNetwork(FACEBOOK)) facebookManager.showRewardVideo();
        else if(isRewardNetwork(APPLOVIN)) applovinManager.showRewardVideo();
    }

    public void onDestroyBanner(){
        // Only the manager selected by the current banner setting is asked to destroy its banner.
        if (isBannerNetwork(ADMOB)) { if (adMobManager != null) adMobManager.destroyBannerAd(); }
        else if (isBannerNetwork(FACEBOOK)) {if (facebookManager != null) facebookManager.onBannerDestroy(); }
        else if (isBannerNetwork(APPLOVIN)) { if (applovinManager != null) applovinManager.onDestroyBanner(); }
    }

    /**
     * Each helper compares the stored setting with a key through equalsIgnoreCase, so "AD" and
     * "ad" both select AdMob.
     */
    private boolean isBannerNetwork(String pnetwork){return applicationPrefs.getBannerNetwork().equalsIgnoreCase(pnetwork); }
    private boolean isInterstitialNetwork(String pnetwork){return applicationPrefs.getInterstitialNetwork().equalsIgnoreCase(pnetwork); }
    private boolean isNativeNetwork(String pnetwork){return applicationPrefs.getNativeNetwork().equalsIgnoreCase(pnetwork); }
    private boolean isRewardNetwork(String pnetwork){return applicationPrefs.getRewardNetwork().equalsIgnoreCase(pnetwork); }

    /**
     * A single listener serves every network; a later call replaces the previous one.
     */
    public void setOnRewardAdapter(OnRewardAdapter onRewardAdapter) {
        this.onRewardAdapter = onRewardAdapter;
    }
}
