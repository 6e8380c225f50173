package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In (not used here): the options. The stand-in account always has an
 * id, a name and an e-mail, so the builder only chains.
 */
public final class GoogleSignInOptions {
  public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

  private GoogleSignInOptions() {
  }

  public static final class Builder {
    public Builder(GoogleSignInOptions options) {
    }

    public Builder requestEmail() {
      return this;
    }

    public Builder requestIdToken(String serverClientId) {
      return this;
    }

    public GoogleSignInOptions build() {
      return new GoogleSignInOptions();
    }
  }
}
