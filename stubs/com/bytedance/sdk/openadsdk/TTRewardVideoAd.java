package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the Pangle SDK (not served here): a loaded rewarded video. Showing it draws nothing;
 * the listener hears, on the main looper, a watched video with a verified reward or a skip, as
 * TTAdSdk.standInUserSkipsVideo says, then the close. An ad shows once.
 */
public final class TTRewardVideoAd {
  public interface RewardAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

    void onSkippedVideo();
  }

  private RewardAdInteractionListener listener;
  private boolean shown;

  TTRewardVideoAd() {
  }

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    this.listener = listener;
  }

  public void showRewardVideoAd(Activity activity) {
    if (shown) {
      return;
    }
    shown = true;
    RewardAdInteractionListener l = listener;
    boolean skips = TTAdSdk.standInUserSkipsVideo;
    TTAdSdk.post(() -> {
      if (l == null) {
        return;
      }
      l.onAdShow();
      if (skips) {
        l.onSkippedVideo();
      } else {
        l.onVideoComplete();
        l.onRewardVerify(true, 1, "reward", 0, "");
      }
      l.onAdClose();
    });
  }
}
