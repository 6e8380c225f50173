/*
 * Carries a user's counts, profile strings, chest progress and game-account binding as one plain
 * value.
 */
package com.torrolix.crazyworklife.base.bean.user

/**
 * Every field has a default, so UserInfo() builds a zero-count user. money and tapxGameUserName
 * start as non-null strings, while the other strings start null.
 */
data class UserInfo(
    val diamondNum: Int = 0,
    val goldNum: Int = 0,
    val status: Int = 0,
    val inviteCode: String? = null,
    //头像
    val icon: String? = null,
    //用户名
    val name: String? = null,
    val iceToken: String? = null,
    //用户id
    val uid: String? = null,
    //宝箱进度
    val nowPercent: Int = 0,
    //开宝箱总数
    val totalCount: Int = 0,
    //宝箱等级
    val treasureLevel: Int = 0,
    val money: String? = "0",
    // 宝箱等级
    val treasureGrade: Int = 1,
    // 是否绑定游戏账号
    val bindTapxGame: Boolean = false,
    // 游戏用户名
    val tapxGameUserName: String? = "",
    // 绑定账号的邮箱
    val email: String? = null,
    )
