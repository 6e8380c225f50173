package com.torrolix.crazyworklife.base.bean.exchange

/**
 * One gold-store buy.
 */
data class GoldStoreLogInfo(val type: Int = 1, val num: Int = 0, val price: Int = 0, val createTime: String? = null)
