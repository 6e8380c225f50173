package com.torrolix.crazyworklife.base.bean.exchange

import java.io.Serializable

/**
 * One amount of a gift card: it costs gold; goldValue is the amount as shown.
 */
data class CurrencyItem(val itemId: String? = null, val gold: Int = 0, val goldValue: String? = null) : Serializable
