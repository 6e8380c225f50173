package com.applovin.mediation;

/** Stand-in for AppLovin MAX (not used here): a loaded ad, as the listener gets it. */
public interface MaxAd {
}
