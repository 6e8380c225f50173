package com.torrolix.crazyworklife.base.bean.box

/**
 * A page of opened-box records; loadType is var so the repository can say which load it answers.
 */
data class OpenBoxRecordBean(
    val list: MutableList<OpenBoxRecordInfo> = mutableListOf(),
    val nextPage: Int = 1,
    val isLast: Boolean = true,
    var loadType: Int = 0
)
