/*
 * Provides a base fragment whose view comes from createContentView. After the view exists,
 * initView runs and then onViewReady. onFragmentAttached follows each attach, and onFirstResume
 * runs only on this instance's first resume. ViewModel lookups cache one provider per scope,
 * activity or fragment, so repeated calls reuse it.
 */
package com.torrolix.crazyworklife.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment : Fragment() {

  /* ------------ Lifecycle ------------ */
  abstract fun createContentView(): View
  abstract fun initView(savedInstanceState: Bundle?)
  open fun onFragmentAttached() {}
  open fun onFirstResume() {}
  open fun onViewReady() {}

  /* ------------ Internal State ------------ */
  private var activityProvider: ViewModelProvider? = null
  /**
   * Providers are built on first lookup and reused. The activity provider returns instances shared
   * across that activity's fragments, and requireActivity throws before attach.
   */
  private var fragmentProvider: ViewModelProvider? = null
  /**
   * Not saved in state, so a recreated fragment instance calls onFirstResume again, while a
   * recreated view alone does not.
   */
  private var hasResumed = false

  /* ------------ ViewModel Helper ------------ */
  fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T =
    (activityProvider ?: ViewModelProvider(requireActivity()).also { activityProvider = it })
      .get(modelClass)

  open fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T =
    (fragmentProvider ?: ViewModelProvider(this).also { fragmentProvider = it })
      .get(modelClass)

  /* ------------ Framework Callbacks ------------ */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    onFragmentAttached()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = createContentView()

  override fun onResume() {
    super.onResume()
    if (!hasResumed) {
      onFirstResume()
      hasResumed = true
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView(savedInstanceState)
    onViewReady()
  }
}
