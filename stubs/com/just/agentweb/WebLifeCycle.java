package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/** Stand-in for AgentWeb (not served here): passes the screen's lifecycle on to the web view. */
public final class WebLifeCycle {
  private final WebView webView;

  WebLifeCycle(WebView webView) {
    this.webView = webView;
  }

  public void onResume() {
    webView.onResume();
  }

  public void onPause() {
    webView.onPause();
  }

  /** Takes the web view out of its parent and destroys it. */
  public void onDestroy() {
    if (webView.getParent() instanceof ViewGroup) {
      ((ViewGroup) webView.getParent()).removeView(webView);
    }
    webView.destroy();
  }
}
