package com.tapxgame.gamelauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the TapxGame launcher app (not served here): its account auth. It shows nothing and
 * answers at once with RESULT_OK and the token TOKEN in the extra EXTRA_TOKEN.
 *
 * <p>It answers the intent with action ACTION_AUTH (no package set: the stand-in lives in this
 * app). Manifest entry:
 * {@code <activity android:name="com.tapxgame.gamelauncher.AuthActivity" android:exported="false">
 * <intent-filter><action android:name="com.tapxgame.gamelauncher.action.AUTH"/>
 * <category android:name="android.intent.category.DEFAULT"/></intent-filter></activity>}.
 */
public final class AuthActivity extends Activity {
  public static final String ACTION_AUTH = "com.tapxgame.gamelauncher.action.AUTH";
  public static final String EXTRA_TOKEN = "token";
  public static final String TOKEN = "stand-in-tapx-token";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setResult(RESULT_OK, new Intent().putExtra(EXTRA_TOKEN, TOKEN));
    finish();
  }
}
