/*
 * Provides a base for bottom-sheet fragments. onViewCreated runs initView, initData,
 * onPrepareSheet and onContentReady in that order. On each start, onStart sizes the sheet
 * container to getContentHeight, clears its background, and posts setupBottomSheet. That method
 * sets the peek height to the content's measured height and attaches BottomSheetPressCallback.
 */
package com.torrolix.crazyworklife.base.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.torrolix.crazyworklife.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom-sheet 版本的 DialogFragment 基类。
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

  abstract fun createContentView(): View
  abstract fun initData()
  abstract fun initView()

  open fun onPrepareSheet() {}
  open fun onContentReady() {}
  open fun shouldHideOnCollapse(): Boolean = false

  /**
   * WRAP_CONTENT lets the sheet size itself to its content unless a subclass returns a fixed
   * height or MATCH_PARENT.
   */
  open fun getContentHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.BottomSheetCornerStyle)

  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    createContentView()

  override fun onStart() {
    super.onStart()
    val sheetDialog = dialog
    if (sheetDialog != null) {
      val bottomSheet = sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
      bottomSheet.layoutParams.height = getContentHeight()
      sheetDialog.window?.run {
        findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
          ?.background = ColorDrawable(Color.TRANSPARENT)
      }
    }
    // Posting defers setup until after layout, when measuredHeight holds the real content height
    // instead of 0.
    view?.let { content -> content.post { setupBottomSheet(content, this) } }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
    initData()
    onPrepareSheet()
    onContentReady()
  }

  /* ---------- Static Helpers ---------- */
  companion object {
    fun setupBottomSheet(
      content: View,
      fragment: BaseBottomSheetDialogFragment
    ) {
      // Both casts require the content's parent to sit in a CoordinatorLayout with a
      // BottomSheetBehavior, or a ClassCastException is thrown.
      val parentLp = (content.parent as View).layoutParams as CoordinatorLayout.LayoutParams
      val behavior = parentLp.behavior as BottomSheetBehavior<*>
      behavior.peekHeight = content.measuredHeight
      behavior.addBottomSheetCallback(BottomSheetPressCallback(fragment, behavior))
    }
  }
}
