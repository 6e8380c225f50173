package com.torrolix.crazyworklife.base.bean.prop

/**
 * The skill after an upgrade (obj). position and currentMoney are var: the repository copies the
 * caller's list position and the price paid onto the answer.
 */
data class UpdatePropLevel(
    val obj: PropInfo? = null,
    var position: Int = -1,
    var currentMoney: String = "0"
)
