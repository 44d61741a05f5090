/*
 * Checks how the stored ad settings choose the network for banners, interstitials and native ads,
 * using the three network codes ad, fan and app. Each test writes settings with setAds, then
 * starts a fresh home or list screen so the new values are read when the screen sets itself up.
 * The interstitial test also resets the shared tap counter before each network, because that
 * counter lives across screens.
 */
package net.mivorio.dev540689.app522379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import net.mivorio.dev540689.app522379.Activities.ActivityFavourite;
import net.mivorio.dev540689.app522379.Activities.ActivityList;
import net.mivorio.dev540689.app522379.Activities.ActivityMain;
import net.mivorio.dev540689.app522379.AdManager.AdManager;
import net.mivorio.dev540689.app522379.AdManager.DialogAd;
import net.mivorio.dev540689.app522379.Adapaters.Holder.HolderNative;
import net.mivorio.dev540689.app522379.Helper.ApplicationPrefs;

public class AdsTest extends AppTestBase {
    /**
     * Codes for AdMob, Facebook and AppLovin in that order; the banner test pairs each index with
     * that network's banner view class.
     */
    private static final String[] NETWORKS = {"ad", "fan", "app"};

    private ActivityMain startHome() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Runs the main-looper tasks already due, so the screen's posted setup has happened before
        // the test reads it.
        idleFor(0);
        return main;
    }

    @Test
    public void bannerShowsOnlyAfterPrivacyAcceptance() throws Exception {
        setAds("banner_network", "ad", "admob_banner", "b1", "facebook_banner", "b2", "applovin_banner", "b3");
        ActivityMain main = startHome();
        ViewGroup banner = main.findViewById(R.id.bodyBanner);
        // Empty while the privacy dialog is still open.
        assertEquals(0, banner.getChildCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.accepts).performClick();
        // The banner is added asynchronously after the click, so the test waits for a child view.
        await(banner::getChildCount);
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        Class<?>[] views = {com.google.android.gms.ads.AdView.class, com.facebook.ads.AdView.class, MaxAdView.class};
        // Acceptance is now saved, so each fresh home screen shows exactly one banner, of the
        // chosen network's type.
        for (int i = 0; i < NETWORKS.length; i++) {
            setAds("banner_network", NETWORKS[i]);
            ViewGroup shown = startHome().findViewById(R.id.bodyBanner);
            assertEquals(1, shown.getChildCount());
            assertTrue(views[i].isInstance(shown.getChildAt(0)));
        }
    }

    @Test
    public void interstitialShowsEveryIntervalTapsAndTheScreenOpensAfterIt() throws Exception {
        new ApplicationPrefs(app).setAcceptPrivacy(true);
        // An interval of 2 means the first tap opens the screen directly and the second shows the
        // ad dialog first.
        setAds("interval", "2", "admob_interstitial", "i1", "facebook_interstitial", "i2", "applovin_interstitial", "i3");
        for (String network : NETWORKS) {
            setAds("interstitial_network", network);
            // The counter is static; without this reset the previous network's taps would shift
            // which tap shows the ad.
            AdManager.counterAdServing = 0;
            View favourites = startHome().findViewById(R.id.favouriteList);
            favourites.performClick();
            assertEquals(ActivityFavourite.class.getName(), nextStarted().getComponent().getClassName());

            favourites.performClick();
            // No screen yet: the dialog holds the navigation until it closes.
            assertNull(nextStarted());
            DialogAd dialogAd = (DialogAd) ShadowDialog.getLatestDialog();
            assertTrue(dialogAd.isShowing());
            // Advancing by alertTime lets the dialog close itself, and the held screen starts
            // then.
            idleFor(dialogAd.alertTime);
            assertFalse(dialogAd.isShowing());
            assertEquals(ActivityFavourite.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void nativeAdsFillTheExitCardAndARowAfterEveryTenTracks() throws Exception {
        setAds("admob_native", "n1", "facebook_native", "n2", "applovin_native", "n3");
        for (String network : NETWORKS) {
            setAds("native_network", network);
            // The shimmer placeholder is gone once the native ad has filled the exit card.
            assertEquals(View.GONE, startHome().findViewById(R.id.shimmerNative).getVisibility());

            RecyclerView recyclerView = openList(ActivityList.class, new Intent(app, ActivityList.class));
            // Thirteen rows: the bundled tracks plus one native row at position 10, with Bundled
            // track 11 right after it at position 11.
            assertEquals(13, recyclerView.getAdapter().getItemCount());
            HolderNative nativeRow = (HolderNative) row(recyclerView, 10);
            // The row's shimmer hides when its ad has loaded.
            await(() -> nativeRow.shimmer.getVisibility() == View.GONE);
            assertEquals("Bundled track 11", title(recyclerView, 11));
        }
    }
}
