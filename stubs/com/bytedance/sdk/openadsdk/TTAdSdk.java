package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Pangle SDK (not served here): nothing is shown and nothing is sent. Every
 * callback runs on the main looper after the call that asks for it has returned.
 *
 * <p>Test switches, set (and cleared again) only by a test:
 * <ul>
 *   <li>{@link #standInLoadsFail}: true = every ad load answers onError(20001, "no ad");
 *       false (default) = loads succeed.
 *   <li>{@link #standInUserSkipsVideo}: true = a shown rewarded video is skipped (onAdShow,
 *       onSkippedVideo, onAdClose); false (default) = it is watched and the reward verified
 *       (onAdShow, onVideoComplete, onRewardVerify(true, 1, "reward", 0, ""), onAdClose).
 * </ul>
 * init always succeeds.
 */
public final class TTAdSdk {
  /** Test switch: true = ad loads fail with an error; false (default) = they succeed. */
  public static volatile boolean standInLoadsFail;
  /** Test switch: true = rewarded videos are skipped; false (default) = the reward is verified. */
  public static volatile boolean standInUserSkipsVideo;

  public interface InitCallback {
    void success();

    void fail(int code, String message);
  }

  private static volatile boolean initSuccess;
  private static final TTAdManager AD_MANAGER = new TTAdManager();

  private TTAdSdk() {
  }

  public static void init(Context context, TTAdConfig config, InitCallback callback) {
    post(() -> {
      initSuccess = true;
      if (callback != null) {
        callback.success();
      }
    });
  }

  public static boolean isInitSuccess() {
    return initSuccess;
  }

  public static TTAdManager getAdManager() {
    return AD_MANAGER;
  }

  static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
