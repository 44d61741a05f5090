package com.google.android.gms.ads;

/** Stand-in of the Google Mobile Ads SDK (stubs/): no ad service is reached here. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
