package com.facebook;

/**
 * Stand-in for the Facebook SDK (not used here): the callback manager. It only names the screen's
 * login; LoginManager keeps the callback registered on it.
 */
public interface CallbackManager {
  final class Factory {
    private Factory() {
    }

    public static CallbackManager create() {
      return new CallbackManager() {
      };
    }
  }
}
