package com.google.android.gms.ads;

/** Stand-in of the Google Mobile Ads SDK (stubs/): no ad service is reached here. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
