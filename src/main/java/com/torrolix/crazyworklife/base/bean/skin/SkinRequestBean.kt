/*
 * Carries a single diamond amount, which defaults to zero when none is given.
 */
package com.torrolix.crazyworklife.base.bean.skin

data class SkinRequestBean(val diamond: Int = 0)
