package com.torrolix.crazyworklife.base.bean.exchange

/**
 * A page of gold-store buys; refreshType is var: the repository copies the request's onto it.
 */
data class GoldStoreLogBean(
    val list: MutableList<GoldStoreLogInfo> = mutableListOf(),
    val nextPage: Int = 1,
    val isLast: Boolean = true,
    var refreshType: Int = 0
)
