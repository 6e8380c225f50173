package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for AgentWeb (not served here): the builder chain puts a plain android.webkit.WebView
 * into the given parent and go(url) loads the page there. No progress indicator is drawn.
 */
public final class AgentWeb {
  private final WebView webView;
  private final WebLifeCycle webLifeCycle;

  AgentWeb(WebView webView) {
    this.webView = webView;
    this.webLifeCycle = new WebLifeCycle(webView);
  }

  public static AgentBuilder with(Activity activity) {
    return new AgentBuilder(activity);
  }

  public WebLifeCycle getWebLifeCycle() {
    return webLifeCycle;
  }

  /** Back goes back in the page's history while there is one. */
  public boolean handleKeyEvent(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return false;
  }

  public static final class AgentBuilder {
    private final Activity activity;

    AgentBuilder(Activity activity) {
      this.activity = activity;
    }

    public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
      return new IndicatorBuilder(activity, parent, layoutParams);
    }
  }

  public static final class IndicatorBuilder {
    private final CommonBuilder common;

    IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
      common = new CommonBuilder(activity, parent, layoutParams);
    }

    public CommonBuilder useDefaultIndicator() {
      return common;
    }
  }

  public static final class CommonBuilder {
    private final Activity activity;
    private final ViewGroup parent;
    private final ViewGroup.LayoutParams layoutParams;

    CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
      this.activity = activity;
      this.parent = parent;
      this.layoutParams = layoutParams;
    }

    public PreAgentWeb createAgentWeb() {
      WebView webView = new WebView(activity);
      // Links open in the view, as AgentWeb's own client does, not in a browser.
      webView.setWebViewClient(new WebViewClient());
      parent.addView(webView, layoutParams);
      return new PreAgentWeb(new AgentWeb(webView));
    }
  }

  void load(String url) {
    if (url != null && !url.isEmpty()) {
      webView.loadUrl(url);
    }
  }
}
