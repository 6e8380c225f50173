package com.torrolix.crazyworklife.base.bean.user

/**
 *  @param progress 进度
 *  @param isAcquire 是否达成
 */
data class MoneyBen(
    var progress: String = "0",
    var isAcquire: Boolean = false
)
