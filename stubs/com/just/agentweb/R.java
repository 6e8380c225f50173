package com.just.agentweb;

/**
 * Stand-in for AgentWeb (not served here): its R class. HintDialog takes its white from it, so the
 * id is the app's.
 */
public final class R {
  public static final class color {
    public static final int white = com.torrolix.crazyworklife.R.color.white;
  }
}
