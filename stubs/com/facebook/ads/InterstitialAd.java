package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network (not used here): an interstitial. loadAd answers the
 * listener given to buildLoadAdConfig().withAdListener on the main looper: onAdLoaded or, under
 * AdSettings.standInLoadsFail, onError. show() draws nothing: a loaded ad reports
 * onInterstitialDisplayed, onLoggingImpression, onInterstitialDismissed and returns true; an ad
 * not loaded, or shown already, returns false.
 */
public class InterstitialAd implements Ad {
  private InterstitialAdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context, String placementId) {
  }

  public interface InterstitialLoadAdConfig {
  }

  public interface InterstitialAdLoadConfigBuilder {
    InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener);

    InterstitialLoadAdConfig build();
  }

  public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
    return new InterstitialAdLoadConfigBuilder() {
      @Override
      public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
        listener = adListener;
        return this;
      }

      @Override
      public InterstitialLoadAdConfig build() {
        return new InterstitialLoadAdConfig() {
        };
      }
    };
  }

  public void loadAd(InterstitialLoadAdConfig config) {
    AdSettings.answerLoad(this, listener, () -> loaded = true);
  }

  public boolean show() {
    InterstitialAdListener l = listener;
    if (!loaded || l == null) {
      return false;
    }
    loaded = false;
    AdSettings.post(() -> {
      l.onInterstitialDisplayed(this);
      l.onLoggingImpression(this);
      l.onInterstitialDismissed(this);
    });
    return true;
  }
}
