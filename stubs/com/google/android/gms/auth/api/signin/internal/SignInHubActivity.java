package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

/**
 * Stand-in for Google Sign-In (not used here): the sign-in screen. It shows nothing and answers
 * at once, as GoogleSignIn.standInUserCancels says. Manifest entry (the SDK's own AAR would merge
 * it): {@code <activity android:name="com.google.android.gms.auth.api.signin.internal.SignInHubActivity"
 * android:exported="false"/>}.
 */
public final class SignInHubActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (GoogleSignIn.standInUserCancels) {
      setResult(RESULT_CANCELED, new Intent().putExtra(GoogleSignIn.EXTRA_STATUS, 12501));
    } else {
      setResult(RESULT_OK, new Intent()
          .putExtra(GoogleSignIn.EXTRA_ID, GoogleSignIn.USER_ID)
          .putExtra(GoogleSignIn.EXTRA_NAME, GoogleSignIn.USER_NAME)
          .putExtra(GoogleSignIn.EXTRA_EMAIL, GoogleSignIn.USER_EMAIL));
    }
    finish();
  }
}
