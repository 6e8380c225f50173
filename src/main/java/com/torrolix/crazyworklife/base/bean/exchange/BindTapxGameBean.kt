package com.torrolix.crazyworklife.base.bean.exchange

/**
 * The TapxGame account now bound to the user.
 */
data class BindTapxGameBean(val tapxGameUserName: String? = null)
