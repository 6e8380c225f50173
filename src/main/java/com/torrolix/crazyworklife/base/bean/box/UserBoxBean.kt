package com.torrolix.crazyworklife.base.bean.box

/**
 * The user's unopened boxes. treasureIds comes encrypted; decoded it reads like "[12,13]", "[]"
 * when there is none.
 */
data class UserBoxBean(
    val treasureIds: String = "",
    val treasureType: Int = 1,
    val isFirst: Boolean = false
)
