package com.torrolix.crazyworklife.base.result

import unnamed.ErrorInfo

/**
 * 简单的通用响应包裹。
 */
open class ApiResult<T>(
  val code: Int = 0,
  val message: String? = null,
  val data: T? = null
) {

  /** 若业务码异常则抛出 ErrorInfo，否则返回自身，方便链式调用 */
  fun apiResult(): ApiResult<T> =
    if (code == 1) {
      this
    } else {
      // Any code other than 1, including the default 0, throws ErrorInfo carrying the code and
      // message.
      throw ErrorInfo(code, message)
    }
}
