/*
 * Keeps only the express size from its builder and drops the code id, unlike Pangle's AdSlot,
 * which keeps it.
 */
package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK (not served here): an ad request's slot. */
public final class AdSlot {
  final float expressWidthDp;
  final float expressHeightDp;

  private AdSlot(Builder builder) {
    expressWidthDp = builder.expressWidthDp;
    expressHeightDp = builder.expressHeightDp;
  }

  public static final class Builder {
    private float expressWidthDp;
    private float expressHeightDp;

    public Builder setCodeId(String codeId) {
      return this;
    }

    public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
      expressWidthDp = widthDp;
      expressHeightDp = heightDp;
      return this;
    }

    public AdSlot build() {
      return new AdSlot(this);
    }
  }
}
