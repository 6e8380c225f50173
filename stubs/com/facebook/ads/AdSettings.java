package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Facebook Audience Network (not used here): its test switch. Nothing is shown and
 * nothing is sent; every callback runs on the main looper after the call that asks for it.
 *
 * <p>Test switch: {@link #standInLoadsFail}, set (and cleared again) only by a test. true = every
 * AdView and InterstitialAd load answers onError with AdError(1001, "No fill"); false (default) =
 * loads succeed.
 */
public final class AdSettings {
  /** Test switch: true = ad loads fail with an error; false (default) = they succeed. */
  public static volatile boolean standInLoadsFail;

  private static final int NO_FILL = 1001;

  private AdSettings() {
  }

  static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }

  /**
   * Answers ad's load on the main looper: onError(No fill) while the switch says so, otherwise
   * onLoaded, then onAdLoaded.
   */
  static void answerLoad(Ad ad, AdListener listener, Runnable onLoaded) {
    boolean fails = standInLoadsFail;
    post(() -> {
      if (listener == null) {
        return;
      }
      if (fails) {
        listener.onError(ad, new AdError(NO_FILL, "No fill"));
        return;
      }
      onLoaded.run();
      listener.onAdLoaded(ad);
    });
  }
}
