/*
 * Immutable data holder; every numeric field defaults to zero, and disable defaults to false.
 */
package com.torrolix.crazyworklife.base.bean.store

data class StoreInfo(val id: Int = 0, val price: Int = 0, val effect: Int = 0, val disable: Boolean = false, val logCount: Int = 0, val maxCount: Int = 0, val status: Int = 0)
