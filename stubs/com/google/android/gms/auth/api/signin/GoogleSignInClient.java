package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/**
 * Stand-in for Google Sign-In (not used here): the client. Its sign-in intent opens the
 * stand-in SignInHubActivity, as the SDK's opens its own in the app's package.
 */
public final class GoogleSignInClient {
  private final Context context;

  GoogleSignInClient(Context context) {
    this.context = context;
  }

  public Intent getSignInIntent() {
    return new Intent(context, SignInHubActivity.class);
  }
}
