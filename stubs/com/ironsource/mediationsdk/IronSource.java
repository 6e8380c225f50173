package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Stand-in for the ironSource SDK (not served here): interstitials only. Nothing is shown and
 * nothing is sent; the listener hears on the main looper. loadInterstitial() answers
 * onInterstitialAdReady; showInterstitial() on a ready ad draws nothing and reports
 * onInterstitialAdOpened, onInterstitialAdShowSucceeded, onInterstitialAdClosed, and without one
 * onInterstitialAdShowFailed (509).
 *
 * <p>Test switch: {@link #standInLoadsFail}, set (and cleared again) only by a test. true = every
 * load answers onInterstitialAdLoadFailed (509, "No ads to show"); false (default) = loads succeed.
 */
public final class IronSource {
  /** Test switch: true = loads fail with an error; false (default) = they succeed. */
  public static volatile boolean standInLoadsFail;

  private static final int NO_ADS = 509;

  public enum AD_UNIT {
    INTERSTITIAL
  }

  private static InterstitialListener listener;
  private static boolean ready;

  private IronSource() {
  }

  public static void setInterstitialListener(InterstitialListener interstitialListener) {
    listener = interstitialListener;
  }

  public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
  }

  public static void loadInterstitial() {
    boolean fails = standInLoadsFail;
    post(() -> {
      ready = !fails;
      if (listener == null) {
        return;
      }
      if (fails) {
        listener.onInterstitialAdLoadFailed(new IronSourceError(NO_ADS, "No ads to show"));
      } else {
        listener.onInterstitialAdReady();
      }
    });
  }

  public static boolean isInterstitialReady() {
    return ready;
  }

  public static void showInterstitial() {
    boolean wasReady = ready;
    ready = false;
    post(() -> {
      if (listener == null) {
        return;
      }
      if (!wasReady) {
        listener.onInterstitialAdShowFailed(new IronSourceError(NO_ADS, "No ads to show"));
        return;
      }
      listener.onInterstitialAdOpened();
      listener.onInterstitialAdShowSucceeded();
      listener.onInterstitialAdClosed();
    });
  }

  private static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
