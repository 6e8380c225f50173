package com.torrolix.crazyworklife.base.bean.prop

/**
 * The user's skills, in panel order.
 */
data class PropLevelBean(val list: MutableList<PropInfo> = mutableListOf())
