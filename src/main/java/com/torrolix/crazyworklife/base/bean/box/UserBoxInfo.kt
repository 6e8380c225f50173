package com.torrolix.crazyworklife.base.bean.box

/**
 * One row of the gift box list: boxType 1 is the normal box, 2 the quality box.
 */
data class UserBoxInfo(val boxType: Int = 1, val boxFirst: Boolean = false)
