package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for AppLovin MAX (not used here): an interstitial. Nothing is shown and nothing is
 * sent. loadAd() answers on the main looper with onAdLoaded; showAd() on a ready ad draws nothing
 * and reports onAdDisplayed, then onAdHidden.
 *
 * <p>Test switch: {@link #standInLoadsFail}, set (and cleared again) only by a test. true = every
 * load answers onAdLoadFailed (code 204, "No Fill") one second later, as a round trip would: the
 * app loads again from onAdLoadFailed, so a test steps the looper's clock instead of
 * draining it; false (default) = loads succeed.
 */
public class MaxInterstitialAd {
  /** Test switch: true = loads fail with an error; false (default) = they succeed. */
  public static volatile boolean standInLoadsFail;

  private static final long FAILED_LOAD_MILLIS = 1000;

  private final String adUnitId;
  private final Handler main = new Handler(Looper.getMainLooper());
  private final MaxAd ad = new MaxAd() {
    @Override
    public String toString() {
      return "MaxAd{adUnitId=" + adUnitId + "}";
    }
  };
  private MaxAdListener listener;
  private boolean ready;

  public MaxInterstitialAd(String adUnitId, Activity activity) {
    this.adUnitId = adUnitId;
  }

  public void setListener(MaxAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    if (standInLoadsFail) {
      main.postDelayed(() -> {
        if (listener != null) {
          listener.onAdLoadFailed(adUnitId, new MaxError() {
            @Override
            public String toString() {
              return "MaxError{code=204, message=No Fill}";
            }
          });
        }
      }, FAILED_LOAD_MILLIS);
      return;
    }
    main.post(() -> {
      ready = true;
      if (listener != null) {
        listener.onAdLoaded(ad);
      }
    });
  }

  public boolean isReady() {
    return ready;
  }

  public void showAd() {
    if (!ready) {
      return;
    }
    ready = false;
    main.post(() -> {
      if (listener != null) {
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
      }
    });
  }
}
