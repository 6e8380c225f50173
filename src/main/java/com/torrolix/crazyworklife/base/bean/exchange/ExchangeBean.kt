package com.torrolix.crazyworklife.base.bean.exchange

/**
 * The gold store's goods.
 */
data class ExchangeBean(val list: MutableList<ExchangeInfo> = mutableListOf())
