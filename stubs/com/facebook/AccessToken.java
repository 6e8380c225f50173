package com.facebook;

/** Stand-in for the Facebook SDK (not used here): the access token. */
public final class AccessToken {
  private static AccessToken current;

  private final String token;
  private final String userId;

  /** The stand-in's own constructor: the SDK's takes the whole token record. */
  public AccessToken(String token, String userId) {
    this.token = token;
    this.userId = userId;
  }

  public static AccessToken getCurrentAccessToken() {
    return current;
  }

  /** Set by a stand-in login; a test clears it with null. */
  public static void setCurrentAccessToken(AccessToken accessToken) {
    current = accessToken;
  }

  public String getToken() {
    return token;
  }

  public String getUserId() {
    return userId;
  }
}
