/*
 * Groups update, sign-in and feature flags around one nested UserInfo record, with no logic of its
 * own.
 */
package com.torrolix.crazyworklife.base.bean.user

/**
 * Only user has no default, so every construction must pass one. loginType is the only var field.
 */
data class UserBean(
    val hasUpdate: Boolean = false,
    val showLogin: Boolean = false,
    val updateUrl: String? = null,
    val force: Boolean = false,

    val signStatus: Boolean = false,
    val time: Long = 0,
    // 是否连续签到
    val isContinue: Boolean = false,

    val user: UserInfo,

    var loginType: Int? = null,
    val checkMode: Boolean = false,
    val allowUpgrade: Boolean? = true,
    val isMaxTreasureGrade: Boolean = false,
    val admoDisable: Boolean = false,
    val isOpenExchange: Boolean = false,
)
