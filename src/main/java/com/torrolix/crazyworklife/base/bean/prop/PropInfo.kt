package com.torrolix.crazyworklife.base.bean.prop

/**
 * One skill (prop) and its level. upgradeMoneyStr, the price of the next level, comes encrypted.
 */
data class PropInfo(
    val propId: Int = 0,
    // 1, 2 or 3: the skill's icon and label
    val type: Int = 1,
    val level: Int = 0,
    val upgradeMoneyStr: String = "",
    val maxLevel: Boolean = false
)
