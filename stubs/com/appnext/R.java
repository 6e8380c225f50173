package com.appnext;

/**
 * Stand-in for the Appnext SDK's R class (the SDK is not served here). DialogTipsBinding reaches
 * the dialog's own view id through it, so the id is the app's.
 */
public final class R {
  public static final class id {
    public static final int view = com.torrolix.crazyworklife.R.id.view;
  }
}
