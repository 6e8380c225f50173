package com.torrolix.crazyworklife.base.bean.exchange

/**
 * A gift-card exchange made: the user's gold after it.
 */
data class CardExchange(val gold: Int = 0)
