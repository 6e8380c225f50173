package com.torrolix.crazyworklife.base.bean.exchange

/**
 * One gift-card exchange: status 0 waiting, 1 done, 2 refused.
 */
data class ExchangeRecordInfo(
    val name: String? = null,
    val goldValue: String? = null,
    val gold: Int = 0,
    val account: String? = null,
    val status: Int = 0,
    val createTime: String? = null
)
