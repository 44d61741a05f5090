/* Stand-in of the Google Mobile Ads SDK (stubs/): no ad service is reached here. */
package com.google.android.gms.ads;

/**
 * Only load and failure callbacks exist here; the SDK's listener also reports opened, clicked,
 * closed and impression events.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
