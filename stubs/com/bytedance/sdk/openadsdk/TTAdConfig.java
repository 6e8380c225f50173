package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle SDK (not served here): the init config, for PangleConfig to build. The
 * stand-in's init needs nothing from it.
 */
public final class TTAdConfig {
  private TTAdConfig() {
  }

  public static final class Builder {
    public Builder appId(String appId) {
      return this;
    }

    public TTAdConfig build() {
      return new TTAdConfig();
    }
  }
}
