/* Stand-in of the Google Mobile Ads SDK (stubs/): no ad service is reached here. */
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Carries no width or height here, unlike the SDK's 320x50 banner size.
     */
    public static final AdSize BANNER = new AdSize();
}
