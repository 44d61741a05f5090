/* Stand-in of the Google Mobile Ads SDK (stubs/): no ad service is reached here. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
