/*
 * Wraps a single flag for whether exchange is open, defaulting to false.
 */
package com.torrolix.crazyworklife.base.bean.user

data class LinkInviteBean(
    val isOpenExchange: Boolean = false
)
