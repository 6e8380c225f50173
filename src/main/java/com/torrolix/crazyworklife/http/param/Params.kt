/*
 * Carries request fields for the app's HTTP calls as one HttpRequest subclass. Every property is
 * nullable and defaults to null, so each caller sets only the fields its endpoint uses and leaves
 * the rest unset.
 */
package com.torrolix.crazyworklife.http.param

import androidx.annotation.Keep

import com.torrolix.crazyworklife.base.bean.user.LoginInfoBean
import com.torrolix.crazyworklife.utils.encryp.AndroidAdsParam

import unnamed.HttpRequest

@Keep
class Params(
    val device: AndroidAdsParam? = null,
    val type: Int? = null,
    val propId: Int? = null,
    val treasureType: Int? = null, //类型
    val currentLevel: String? = null,
    val currentCount: Int? = null,
    val pageNum: Int? = null,
    val pageSize: Int? = null,
    val productId: Int? = null,
    val inviteCode: String? = null, //邀请码
    val autograph: String? = null, //签名
    // 登录
    val loginInfo: LoginInfoBean? = null,
    val loginType: Int? = null,
    val callbackData: String? = null,
    val payee: String? = null,
    val accountId: String? = null,
    val giftBoxId: String? = null,
    val qrCode: String? = null,
    val itemId: String? = null,
    val count: String? = null,
    val id: Int? = null,
    val totalMoney: String? = null,
) : HttpRequest()
