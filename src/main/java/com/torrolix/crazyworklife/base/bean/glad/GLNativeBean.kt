/*
 * Immutable holders for a nested payload: the root wraps one Data, which holds a list of Ad
 * entries.
 */
package com.torrolix.crazyworklife.base.bean.glad

data class GLNativeBean(
    val data: Data
) {
    data class Data(
        val ads: List<Ad>
    )

    /**
     * Every Ad field is non-null and has no default.
     */
    data class Ad(
        val actionTitle: String,
        val actionType: Int,
        val body: String,
        val icon: String,
        val id: String,
        val image: String,
        val shortUrl: String,
        val sourceType: Int,
        val title: String,
        val webUrl: String,
    )
}
