package com.torrolix.crazyworklife.base.bean.exchange

/**
 * A page of gift-card exchange records. type (which record list) and loadType (refresh 0 or load
 * more 1) are var: the repository copies the request's onto the answer.
 */
data class ExchangeRecordBean(
    val log: MutableList<ExchangeRecordInfo>? = null,
    val nextPage: Int = 1,
    val isLast: Boolean = true,
    var type: Int = 0,
    var loadType: Int = 0
)
