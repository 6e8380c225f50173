package com.torrolix.crazyworklife.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The activities' base. Each screen overrides the hooks it needs, under the name it uses; onCreate
 * calls them all in this order: the view model, the content (whose binding delegate sets the
 * content view on first use), the system bars, then the observers.
 */
abstract class BaseActivity : AppCompatActivity() {

  /* ------------ Hooks ------------ */
  open fun initViewModel() {}
  open fun initialize(savedInstanceState: Bundle?) {}
  open fun initData(savedInstanceState: Bundle?) {}
  open fun onCreateData(savedInstanceState: Bundle?) {}
  open fun onCreateContent(savedInstanceState: Bundle?) {}
  open fun initView(savedInstanceState: Bundle?) {}
  open fun loadContent(savedInstanceState: Bundle?) {}
  open fun onCreateInit(savedInstanceState: Bundle?) {}
  open fun initImmersionBar() {}
  open fun setupImmersionBar() {}
  open fun setupStatusBar() {}
  open fun initObservers() {}
  open fun observeData() {}
  open fun observeViewModel() {}
  open fun observeSkinData() {}

  /* ------------ ViewModel Helper ------------ */
  fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = ViewModelProvider(this).get(modelClass)

  fun <T : ViewModel> createViewModel(modelClass: Class<T>): T = getViewModel(modelClass)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initViewModel()
    initialize(savedInstanceState)
    initData(savedInstanceState)
    onCreateData(savedInstanceState)
    onCreateContent(savedInstanceState)
    initView(savedInstanceState)
    loadContent(savedInstanceState)
    onCreateInit(savedInstanceState)
    initImmersionBar()
    setupImmersionBar()
    setupStatusBar()
    initObservers()
    observeData()
    observeViewModel()
    observeSkinData()
  }
}
