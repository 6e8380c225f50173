package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle SDK (not served here): the ad manager. */
public final class TTAdManager {
  TTAdManager() {
  }

  public TTAdNative createAdNative(Context context) {
    return new TTAdNative(context);
  }
}
