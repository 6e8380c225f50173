/*
 * Marks the fragment's root view pressed while the sheet slides and clears it once the sheet is
 * expanded or collapsed. If shouldHideOnCollapse is true, any drag forces the sheet back to
 * collapsed.
 */
package com.torrolix.crazyworklife.base.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** 通用 BottomSheetCallback，处理展开/收起时的视觉反馈 */
class BottomSheetPressCallback(
  private val fragment: BaseBottomSheetDialogFragment,
  private val behavior: BottomSheetBehavior<*>
) : BottomSheetBehavior.BottomSheetCallback() {

  override fun onSlide(bottomSheet: View, slideOffset: Float) {
    // An offset of -1 means fully hidden, so every other position counts as pressed.
    fragment.view?.isPressed = slideOffset != -1f
  }

  override fun onStateChanged(bottomSheet: View, newState: Int) {
    if (newState == BottomSheetBehavior.STATE_DRAGGING && fragment.shouldHideOnCollapse()) {
      behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
    if (newState == BottomSheetBehavior.STATE_EXPANDED ||
        newState == BottomSheetBehavior.STATE_COLLAPSED
    ) {
      fragment.view?.isPressed = false
    }
  }
}
