package com.torrolix.crazyworklife.base.bean.box

/**
 * The box the progress bar earned: its kind, and the progress (totalCount) that fills the bar for
 * the next one.
 */
data class AcquireBox(
    val totalCount: String = "0",
    // 宝箱类型
    val treasureType: Int = 1,
    val isFirst: Boolean = false,
    val isContinue: Boolean = false,
    val isMaxTreasureGrade: Boolean = false,
    val currentTreasureGrade: Int = 1,
    val admoDisable: Boolean = false
)
