package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's native ad (the SDK is not served here). The app only
 * carries it inside GLNativeADModel.
 */
public class NativeAd {
}
