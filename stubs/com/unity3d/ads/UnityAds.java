package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Unity Ads (not served here). Nothing is shown and nothing is sent; listeners hear on
 * the main looper. initialize() always completes; load() answers onUnityAdsAdLoaded; show() of a
 * loaded placement draws nothing and reports onUnityAdsShowStart, then
 * onUnityAdsShowComplete(COMPLETED), and of a placement not loaded
 * onUnityAdsShowFailure(NOT_READY). A load serves one show.
 *
 * <p>Test switch: {@link #standInLoadsFail}, set (and cleared again) only by a test. true = every
 * load answers onUnityAdsFailedToLoad(NO_FILL); false (default) = loads succeed.
 */
public final class UnityAds {
  /** Test switch: true = loads fail with an error; false (default) = they succeed. */
  public static volatile boolean standInLoadsFail;

  public enum UnityAdsInitializationError {
  }

  public enum UnityAdsLoadError {
    NO_FILL
  }

  public enum UnityAdsShowError {
    NOT_READY
  }

  public enum UnityAdsShowCompletionState {
    SKIPPED,
    COMPLETED
  }

  private static boolean initialized;
  private static final Set<String> loaded = new HashSet<>();

  private UnityAds() {
  }

  public static boolean isInitialized() {
    return initialized;
  }

  public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
    post(() -> {
      initialized = true;
      if (listener != null) {
        listener.onInitializationComplete();
      }
    });
  }

  public static void load(String placementId, IUnityAdsLoadListener listener) {
    boolean fails = standInLoadsFail;
    post(() -> {
      if (fails) {
        if (listener != null) {
          listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL,
              "No fill for placement " + placementId);
        }
        return;
      }
      loaded.add(placementId);
      if (listener != null) {
        listener.onUnityAdsAdLoaded(placementId);
      }
    });
  }

  public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
    boolean wasLoaded = loaded.remove(placementId);
    post(() -> {
      if (listener == null) {
        return;
      }
      if (!wasLoaded) {
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY,
            "Placement " + placementId + " is not ready");
        return;
      }
      listener.onUnityAdsShowStart(placementId);
      listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    });
  }

  private static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
