/*
 * Holds a sign-in reward's gold, reward count and time, all defaulting to zero.
 */
package com.torrolix.crazyworklife.base.bean.user

data class IndexSignReward(
    val gold: Int = 0,
    val rewardNum: Int = 0,
    val time: Long = 0
)
