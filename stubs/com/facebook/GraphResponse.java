package com.facebook;

/**
 * Stand-in for the Facebook SDK (not used here): a Graph response. The app only receives it.
 */
public final class GraphResponse {
  GraphResponse() {
  }
}
