/*
 * Immutable data holder whose defaults set rewardNum to one and the other numbers to zero.
 */
package com.torrolix.crazyworklife.base.bean.store

data class StoreAdInfo(val type: Int = 0, val rewardNum: Int = 1, val currentNum: Int = 0, val totalAdNum: Int = 0, val disable: Boolean = false)
