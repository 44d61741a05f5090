package com.applovin.mediation;

/** Stand-in of the AppLovin MAX SDK (stubs/): no ad service is reached here. */
public interface MaxAdViewAdListener extends MaxAdListener {
}
