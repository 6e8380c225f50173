package com.ironsource.mediationsdk.logger;

/** Stand-in for the ironSource SDK (not served here): an error as the listener gets it. */
public class IronSourceError {
  private final int errorCode;
  private final String errorMessage;

  public IronSourceError(int errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
