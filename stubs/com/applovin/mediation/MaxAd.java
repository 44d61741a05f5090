/* Stand-in of the AppLovin MAX SDK (stubs/): no ad service is reached here. */
package com.applovin.mediation;

public interface MaxAd {
}
