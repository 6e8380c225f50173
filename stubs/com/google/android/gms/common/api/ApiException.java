package com.google.android.gms.common.api;

/** Stand-in for Google Play services (not used here): the API exception. */
public class ApiException extends Exception {
  private final int statusCode;

  /** The stand-in's own constructor: the SDK's takes a Status. */
  public ApiException(int statusCode) {
    super(statusCode + ": ");
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }
}
