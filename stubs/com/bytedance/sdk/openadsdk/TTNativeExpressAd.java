package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Pangle SDK (not served here): a loaded express (banner) ad. render() answers on
 * the main looper with onRenderSuccess and a plain empty view of the slot's size; onAdShow follows
 * when that view is first attached to a window.
 */
public final class TTNativeExpressAd {
  public interface ExpressAdInteractionListener {
    void onAdClicked(View view, int type);

    void onAdShow(View view, int type);

    void onRenderFail(View view, String message, int code);

    void onRenderSuccess(View view, float width, float height);
  }

  private final Context context;
  private final float widthDp;
  private final float heightDp;
  private ExpressAdInteractionListener listener;

  TTNativeExpressAd(Context context, float widthDp, float heightDp) {
    this.context = context;
    this.widthDp = widthDp;
    this.heightDp = heightDp;
  }

  public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    this.listener = listener;
  }

  public void render() {
    ExpressAdInteractionListener l = listener;
    TTAdSdk.post(() -> {
      if (l == null) {
        return;
      }
      float density = context.getResources().getDisplayMetrics().density;
      int width = Math.round(widthDp * density);
      int height = Math.round(heightDp * density);
      View view = new View(context) {
        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
          setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
        }
      };
      view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          v.removeOnAttachStateChangeListener(this);
          TTAdSdk.post(() -> l.onAdShow(v, 0));
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
      });
      l.onRenderSuccess(view, widthDp, heightDp);
    });
  }
}
