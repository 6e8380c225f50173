/*
 * Holds four mutable, nullable login fields that start as null unless given.
 */
package com.torrolix.crazyworklife.base.bean.user

data class LoginInfoBean(
    var tpId: String? = null,
    var tpName: String? = null,
    var icon: String? = null,
    var mail: String? = null
)
