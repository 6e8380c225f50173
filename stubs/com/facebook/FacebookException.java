package com.facebook;

/** Stand-in for the Facebook SDK (not used here): its exception. */
public class FacebookException extends RuntimeException {
  public FacebookException(String message) {
    super(message);
  }
}
