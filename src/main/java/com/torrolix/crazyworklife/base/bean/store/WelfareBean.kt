/*
 * Groups three StoreAdInfo values; only welfareType can change, and it defaults to -1.
 */
package com.torrolix.crazyworklife.base.bean.store

data class WelfareBean(val diamond: StoreAdInfo, val gold: StoreAdInfo, val prop: StoreAdInfo, var welfareType: Int = -1)
