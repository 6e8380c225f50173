/*
 * Locks the screen to portrait, making the request before BaseActivity's onCreate runs its hooks
 * and builds the content.
 */
package com.torrolix.crazyworklife.base.activity

import android.content.pm.ActivityInfo
import android.os.Bundle

/** A BaseActivity held in portrait. */
abstract class BaseVerticalActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    super.onCreate(savedInstanceState)
  }
}
