package com.facebook;

/**
 * Stand-in for the Facebook SDK (not used here): the OpenID token. The app's LoginResult only
 * carries it; a stand-in login gives none.
 */
public final class AuthenticationToken {
  private AuthenticationToken() {
  }
}
