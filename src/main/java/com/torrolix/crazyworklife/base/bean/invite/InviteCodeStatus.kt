/*
 * Pairs an optional invite code with a disable flag defaulting to false.
 */
package com.torrolix.crazyworklife.base.bean.invite

data class InviteCodeStatus(
    /**
     * 是否被禁用
     */
    val disable: Boolean = false,
    /**
     * 邀请码
     */
    val inviteCode: String? = null
) {
}
