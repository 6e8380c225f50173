package com.applovin.mediation;

/** Stand-in for AppLovin MAX (not used here): a load error, as the listener gets it. */
public interface MaxError {
}
