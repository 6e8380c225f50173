package com.facebook.ads;

/** Stand-in for Facebook Audience Network (not used here): a banner's size. */
public final class AdSize {
  public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

  final int heightDp;

  private AdSize(int heightDp) {
    this.heightDp = heightDp;
  }
}
