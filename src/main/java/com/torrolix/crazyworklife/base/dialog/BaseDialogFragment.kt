/*
 * Provides a base for immersive dialog fragments with no title bar and a transparent window
 * background. onCreate applies the no-title style, and onCreateView then prepares the dialog
 * window, applies the bar settings and returns the subclass's view. onViewCreated passes the saved
 * state to initDialogView, so subclasses supply only the view and its setup.
 */
package com.torrolix.crazyworklife.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.torrolix.crazyworklife.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/** 通用全屏对话框基类 */
abstract class BaseDialogFragment : DialogFragment() {

  abstract fun createDialogView(): View
  abstract fun initDialogView(savedInstanceState: Bundle?)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style must be set in onCreate, before the dialog is created, or it is not applied.
    setStyle(STYLE_NO_TITLE, R.style.DialogFullStyle)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // requireDialog throws if the fragment is not being shown as a dialog.
    requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
    requireDialog().window?.setBackgroundDrawable(createTransparentBackground())
    applyImmersiveBar()
    return createDialogView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initDialogView(savedInstanceState)
  }

  /* ---------- Hooks ---------- */
  open fun createTransparentBackground(): ColorDrawable = ColorDrawable(Color.TRANSPARENT)

  /**
   * Hides the navigation bar and keeps content out from under the now transparent status bar.
   */
  open fun applyImmersiveBar() {
    ImmersionBar.with(this)
      .fullScreen(true)
      .fitsSystemWindows(true)
      .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
      .statusBarColor(R.color.transparent)
      .init()
  }
}
