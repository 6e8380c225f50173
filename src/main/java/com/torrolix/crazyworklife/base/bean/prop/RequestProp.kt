package com.torrolix.crazyworklife.base.bean.prop

/**
 * A used speed prop: surplusNum is how many of that prop are left.
 */
data class RequestProp(val propId: Int = 0, val surplusNum: Int = 0)
