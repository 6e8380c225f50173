/*
 * Optional wrapper around one GlAdInfo; ad is null unless supplied.
 */
package com.torrolix.crazyworklife.base.bean.glad

data class GlAd(
    val ad: GlAdInfo? = null,
)
