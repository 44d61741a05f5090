/* Stand-in of the Google Mobile Ads SDK (stubs/): no ad service is reached here. */
package com.google.android.gms.ads;

/**
 * Only the dismissal callback exists here; the SDK also reports showing, failing to show, clicks
 * and impressions.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
