/*
 * Holds invite reward figures and an optional link; numbers default to zero, the link to null.
 */
package com.torrolix.crazyworklife.base.bean.user

data class InviteRewardBean(
    val inputReward: Int = 0,
    val inviteReward: Int = 0,
    val friendNum: Int = 0,
    val commissionSum: Int = 0,
    val link: String? = null,
    val percent: Int = 0,
    val maxCommission: Int = 0
)
