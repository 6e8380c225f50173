package com.facebook.ads;

/** Stand-in for Facebook Audience Network (not used here): an interstitial's listener. */
public interface InterstitialAdListener extends AdListener {
  void onInterstitialDisplayed(Ad ad);

  void onInterstitialDismissed(Ad ad);
}
