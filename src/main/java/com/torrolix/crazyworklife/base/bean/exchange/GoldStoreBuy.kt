package com.torrolix.crazyworklife.base.bean.exchange

/**
 * A gold-store buy made: gold and diamonds after it (diamond -1: unchanged). position is var: the
 * repository copies the row that asked onto the answer.
 */
data class GoldStoreBuy(val gold: Int = 0, val diamond: Int = -1, var position: Int = -1)
