package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for Facebook Audience Network (not used here): a banner, an empty layout of the
 * size's height. loadAd() answers the listener given to buildLoadAdConfig().withAdListener on the
 * main looper: onAdLoaded, then onLoggingImpression once the loaded banner is attached to a
 * window; or, under AdSettings.standInLoadsFail, onError.
 */
public class AdView extends RelativeLayout implements Ad {
  private AdListener listener;
  private boolean loaded;
  private boolean impressionLogged;

  public AdView(Context context, String placementId, AdSize adSize) {
    super(context);
    setMinimumHeight(Math.round(adSize.heightDp * context.getResources().getDisplayMetrics().density));
  }

  public interface AdViewLoadConfigBuilder {
    AdViewLoadConfigBuilder withAdListener(AdListener listener);
  }

  public AdViewLoadConfigBuilder buildLoadAdConfig() {
    return new AdViewLoadConfigBuilder() {
      @Override
      public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
        listener = adListener;
        return this;
      }
    };
  }

  public void loadAd() {
    AdSettings.answerLoad(this, listener, () -> {
      loaded = true;
      if (isAttachedToWindow()) {
        AdSettings.post(this::logImpression);
      }
    });
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    AdSettings.post(this::logImpression);
  }

  private void logImpression() {
    if (loaded && listener != null && !impressionLogged) {
      impressionLogged = true;
      listener.onLoggingImpression(this);
    }
  }
}
