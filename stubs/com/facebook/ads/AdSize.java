/* Stand-in of the Audience Network SDK (stubs/): no ad service is reached here. */
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
