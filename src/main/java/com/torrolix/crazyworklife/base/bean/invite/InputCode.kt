/*
 * Holds a single gold value, an Int that must always be supplied.
 */
package com.torrolix.crazyworklife.base.bean.invite

data class InputCode(
    /**
     * 金币
     */
    val gold: Int
) {
}
