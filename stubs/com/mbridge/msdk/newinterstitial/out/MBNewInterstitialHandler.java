package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Stand-in for the Mintegral SDK (not served here): a new-interstitial unit. Nothing is shown and
 * nothing is sent; the listener hears on the main looper. load() answers onLoadCampaignSuccess,
 * onResourceLoadSuccess; show() on a loaded ad draws nothing and reports onAdShow,
 * onVideoComplete, onEndcardShow, onAdClose, and without one onShowFail.
 *
 * <p>Test switch: {@link #standInLoadsFail}, set (and cleared again) only by a test. true = every
 * load answers onResourceLoadFail(ids, "no ads available"); false (default) = loads succeed.
 */
public class MBNewInterstitialHandler {
  /** Test switch: true = loads fail with an error; false (default) = they succeed. */
  public static volatile boolean standInLoadsFail;

  private final MBridgeIds ids;
  private final Handler main = new Handler(Looper.getMainLooper());
  private NewInterstitialListener listener;
  private boolean loaded;

  public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
    ids = new MBridgeIds(placementId, unitId);
  }

  public void setInterstitialVideoListener(NewInterstitialListener listener) {
    this.listener = listener;
  }

  public void load() {
    boolean fails = standInLoadsFail;
    main.post(() -> {
      loaded = !fails;
      if (listener == null) {
        return;
      }
      if (fails) {
        listener.onResourceLoadFail(ids, "no ads available");
        return;
      }
      listener.onLoadCampaignSuccess(ids);
      listener.onResourceLoadSuccess(ids);
    });
  }

  public void show() {
    boolean wasLoaded = loaded;
    loaded = false;
    main.post(() -> {
      if (listener == null) {
        return;
      }
      if (!wasLoaded) {
        listener.onShowFail(ids, "ad not ready");
        return;
      }
      listener.onAdShow(ids);
      listener.onVideoComplete(ids);
      listener.onEndcardShow(ids);
      listener.onAdClose(ids, new RewardInfo());
    });
  }
}
