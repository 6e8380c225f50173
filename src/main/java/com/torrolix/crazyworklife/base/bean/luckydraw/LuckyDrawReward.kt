package com.torrolix.crazyworklife.base.bean.luckydraw

/**
 * The result of one draw: the wheel item it landed on and the user's gold and diamonds after it.
 */
data class LuckyDrawReward(val itemId: Int = 0, val goldNum: Int = 0, val diamondNum: Int = 0)
