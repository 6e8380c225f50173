package com.torrolix.crazyworklife.base.bean.box

/**
 * One opened box: type 1 is a normal box, any other a quality box.
 */
data class OpenBoxRecordInfo(
    val type: Int = 1,
    val goldNum: Int = 0,
    val diamondNum: Int = 0,
    val propNum: Int = 0,
    val createTime: String? = null
)
