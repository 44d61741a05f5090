/* Stand-in of the AppLovin MAX SDK (stubs/): no ad service is reached here. */
package com.applovin.mediation;

import adstub.AdPlaceholder;

public interface MaxError {
    String getMessage();

    /** A non-empty ad unit id loads the ad, an empty one fails; either is reported later. */
    static void deliver(String adUnitId, Runnable loaded, MaxAdListener failed) {
        AdPlaceholder.later(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) loaded.run();
            else if (failed != null) failed.onAdLoadFailed(adUnitId, () -> "No ad unit id");
        });
    }
}
