package com.torrolix.crazyworklife.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ErrorInfo

/**
 * 基础 ViewModel
 * - errorEvents 用于统一错误分发
 */
open class BaseViewModel : ViewModel() {

  /* —— 统一错误通道（懒加载） —— */
  val errorEvents by lazy { MutableLiveData<ErrorInfo>() }
}
