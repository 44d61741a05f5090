/*
 * Shared helpers for the ad managers. One places a loaded ad view into its container and hides the
 * loading placeholder. The other runs a full-screen ad only after the DialogAd pause has finished.
 */
package net.mivorio.dev540689.app522379.AdManager.AdNetwork;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import net.mivorio.dev540689.app522379.AdManager.DialogAd;

/**
 * What the three network managers do alike with a loaded ad.
 */
final class AdViews {
    private AdViews() {
    }

    /**
     * Puts the ad view into its container, which a layout may lack, and hides the shimmer.
     */
    static void show(ViewGroup container, View ad, View shimmer) {
        if (container == null) return;
        // The container is cleared first, so a later ad replaces the earlier one instead of being
        // added beside it.
        container.removeAllViews();
        container.addView(ad);
        container.setVisibility(View.VISIBLE);
        if (shimmer != null) shimmer.setVisibility(View.GONE);
    }

    /**
     * Shows the "loading ad" pause, then the interstitial once the pause is over.
     */
    static void afterDialogAd(Activity activity, Runnable showAd) {
        DialogAd dialogAd = new DialogAd(activity);
        dialogAd.setOnDialogAdFinish(() -> {
            // The dialog is dismissed before showAd runs, so it is gone before the ad appears.
            dialogAd.dismiss();
            showAd.run();
        });
    }
}
