package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Stand-in for the Pangle SDK (not served here): the ad loader. A load answers on the main looper
 * with the ad (then "cached") or, under TTAdSdk.standInLoadsFail, with onError(20001, "no ad").
 */
public final class TTAdNative {
  private static final int NO_AD = 20001;

  private final Context context;

  TTAdNative(Context context) {
    this.context = context;
  }

  public interface RewardVideoAdListener {
    void onError(int code, String message);

    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    void onRewardVideoCached();
  }

  public interface FullScreenVideoAdListener {
    void onError(int code, String message);

    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

    void onFullScreenVideoCached();
  }

  public interface NativeExpressAdListener {
    void onError(int code, String message);

    void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
  }

  public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
    answer(listener::onError, () -> {
      listener.onRewardVideoAdLoad(new TTRewardVideoAd());
      listener.onRewardVideoCached();
    });
  }

  public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
    answer(listener::onError, () -> {
      listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
      listener.onFullScreenVideoCached();
    });
  }

  public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
    answer(listener::onError, () -> listener.onNativeExpressAdLoad(Collections.singletonList(
        new TTNativeExpressAd(context, adSlot.expressWidthDp, adSlot.expressHeightDp))));
  }

  /** Answers a load on the main looper: loaded, or the error while the switch says so. */
  private static void answer(BiConsumer<Integer, String> onError, Runnable onLoaded) {
    boolean fails = TTAdSdk.standInLoadsFail;
    TTAdSdk.post(() -> {
      if (fails) {
        onError.accept(NO_AD, "no ad");
      } else {
        onLoaded.run();
      }
    });
  }
}
