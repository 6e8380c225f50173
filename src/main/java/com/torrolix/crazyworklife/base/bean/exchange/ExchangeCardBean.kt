package com.torrolix.crazyworklife.base.bean.exchange

/**
 * The gift cards that gold can be exchanged for.
 */
data class ExchangeCardBean(val list: MutableList<ExchangeCardInfo> = mutableListOf())
