package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the Pangle SDK (not served here): a loaded full-screen video. Showing it draws
 * nothing; the listener hears, on the main looper, onAdShow, onVideoComplete, onAdClose. An ad
 * shows once.
 */
public final class TTFullScreenVideoAd {
  public interface FullScreenVideoAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();
  }

  private FullScreenVideoAdInteractionListener listener;
  private boolean shown;

  TTFullScreenVideoAd() {
  }

  public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
    this.listener = listener;
  }

  public void showFullScreenVideoAd(Activity activity) {
    if (shown) {
      return;
    }
    shown = true;
    FullScreenVideoAdInteractionListener l = listener;
    TTAdSdk.post(() -> {
      if (l == null) {
        return;
      }
      l.onAdShow();
      l.onVideoComplete();
      l.onAdClose();
    });
  }
}
