/*
 * Data holder; position and mType can change and both default to -1.
 */
package com.torrolix.crazyworklife.base.bean.store

data class StoreAdReward(val diamondNum: Int = 0, val propId: Int = -1, val goldNum: Int = 0, var position: Int = -1, var mType: Int = -1)
