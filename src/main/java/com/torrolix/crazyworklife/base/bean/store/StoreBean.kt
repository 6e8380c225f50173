/*
 * Wraps a list of StoreInfo entries as a single data holder.
 */
package com.torrolix.crazyworklife.base.bean.store

data class StoreBean(val propList: List<StoreInfo>)
