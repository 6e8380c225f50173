package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Sign-In (not used here): no account picker and no network.
 *
 * <p>Test switch: {@link #standInUserCancels}. A test sets it (and clears it again) to have the
 * user cancel; by default the user signs in. The client's sign-in intent opens the stand-in
 * SignInHubActivity, which finishes at once with RESULT_OK and the account USER_ID / USER_NAME /
 * USER_EMAIL, or with RESULT_CANCELED and status 12501 (sign-in cancelled). Under Robolectric a
 * test starts that activity from the intent the screen launched and hands its result back.
 * getSignedInAccountFromIntent turns the result data into the account, or into an ApiException
 * (12501 for a cancel, 8 for no data at all).
 */
public final class GoogleSignIn {
  /** Test switch: true = the user cancels the next sign-ins; false (default) = the user signs in. */
  public static volatile boolean standInUserCancels;

  public static final String USER_ID = "100000000000000000001";
  public static final String USER_NAME = "Stand-in User";
  public static final String USER_EMAIL = "stand-in.user@example.com";

  /** Result extras written by SignInHubActivity. */
  public static final String EXTRA_ID = "standInId";
  public static final String EXTRA_NAME = "standInName";
  public static final String EXTRA_EMAIL = "standInEmail";
  public static final String EXTRA_STATUS = "standInStatus";

  private GoogleSignIn() {
  }

  public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
    return new GoogleSignInClient(activity);
  }

  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    GoogleSignInAccount account = null;
    ApiException failure = null;
    if (data != null && data.hasExtra(EXTRA_ID)) {
      account = new GoogleSignInAccount(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_NAME),
          data.getStringExtra(EXTRA_EMAIL));
    } else {
      failure = new ApiException(data == null ? 8 : data.getIntExtra(EXTRA_STATUS, 8));
    }
    GoogleSignInAccount result = account;
    Exception error = failure;
    return new Task<GoogleSignInAccount>() {
      @Override
      public <X extends Throwable> GoogleSignInAccount getResult(Class<X> exceptionType) throws X {
        if (error == null) {
          return result;
        }
        if (exceptionType.isInstance(error)) {
          throw exceptionType.cast(error);
        }
        throw new IllegalStateException(error);
      }
    };
  }
}
