package com.facebook.login;

import android.os.Handler;
import android.os.Looper;
import androidx.activity.result.ActivityResultRegistryOwner;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the Facebook SDK (not used here): the login, with no dialog and no network.
 *
 * <p>Test switch: {@link #standInUserCancels}. A test sets it (and clears it again) to have the
 * user cancel; by default the user signs in. A sign-in makes the account USER_ID / USER_NAME /
 * USER_EMAIL current (AccessToken with token TOKEN, and Profile; GraphRequest's /me gives the
 * e-mail) and calls onSuccess; a cancel calls onCancel and leaves both as they were. The callback
 * registered on the CallbackManager runs on the main looper, after logInWithReadPermissions
 * returns. As with the SDK, whose profile is fetched after the login, the Profile becomes current
 * only once onSuccess has returned.
 *
 * <p>LoginResult is the app's own class (src/main/java/com/facebook/login/LoginResult.kt).
 */
public final class LoginManager {
  /** Test switch: true = the user cancels the next logins; false (default) = the user signs in. */
  public static volatile boolean standInUserCancels;

  public static final String USER_ID = "100000000000001";
  public static final String USER_NAME = "Stand-in User";
  public static final String USER_EMAIL = "stand-in.user@example.com";
  public static final String TOKEN = "stand-in-facebook-token";

  private static final LoginManager INSTANCE = new LoginManager();

  private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();

  private LoginManager() {
  }

  public static LoginManager getInstance() {
    return INSTANCE;
  }

  public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    callbacks.put(callbackManager, callback);
  }

  public void logInWithReadPermissions(ActivityResultRegistryOwner owner, CallbackManager callbackManager,
      Collection<String> permissions) {
    FacebookCallback<LoginResult> callback = callbacks.get(callbackManager);
    boolean cancels = standInUserCancels;
    HashSet<String> granted = new HashSet<>(permissions);
    new Handler(Looper.getMainLooper()).post(() -> {
      if (callback == null) {
        return;
      }
      if (cancels) {
        callback.onCancel();
        return;
      }
      AccessToken token = new AccessToken(TOKEN, USER_ID);
      LoginResult result = new LoginResult(token, granted, Collections.<String>emptySet());
      AccessToken.setCurrentAccessToken(token);
      callback.onSuccess(result);
      Profile.setCurrentProfile(new Profile(USER_ID, USER_NAME));
    });
  }
}
