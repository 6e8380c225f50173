/*
 * Flat ad record where every field has a default, numbers 0 and strings null, so any subset may be
 * supplied.
 */
package com.torrolix.crazyworklife.base.bean.glad

data class GlAdInfo(
    val activation: Int = 0,
    val adUrl: String? = null,
    val appIds: String? = null,
    val area: Int = 0,
    val createTime: String? = null,
    val id: Int =0,
    val jumpUrl: String? = null,
    val language: Int =0,
    val platform: Int =0,
    val states: Int =0
)
