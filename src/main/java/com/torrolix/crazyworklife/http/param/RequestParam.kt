/*
 * Builds the Params body for each server request. Each function fills just the fields its call
 * needs and leaves the rest at the defaults of Params' constructor. Only the device sign-in
 * gathers values itself, from Settings and Build. The other functions copy their arguments across,
 * several of them under different field names.
 */
package com.torrolix.crazyworklife.http.param

import android.os.Build
import android.provider.Settings
import com.torrolix.crazyworklife.app.App
import com.torrolix.crazyworklife.base.bean.user.LoginInfoBean
import com.torrolix.crazyworklife.utils.encryp.AndroidAdsParam
import java.util.Locale
import unnamed.Md5Utils

/**
 * The request parameters of each server call; BaseRepository's requestBuilder runs on this object
 * and sends the Params it returns.
 */
object RequestParam {
    /** The device sign-in: the device's description, whose fingerprint names this device. */
    fun requestParamAuthDeviceParam(type: Int): Params {
        // ANDROID_ID is read once and used twice, as its own field and inside the fingerprint
        // input, so the two agree within one request.
        val androidId = Settings.Secure.getString(App.instance.contentResolver, Settings.Secure.ANDROID_ID)
        val device = AndroidAdsParam().apply {
            this.androidId = androidId
            // The input joins Build.FINGERPRINT and the ANDROID_ID with '#', so two devices on the
            // same build still give different inputs.
            fingerprint = Md5Utils.md5("${Build.FINGERPRINT}#$androidId")
            brand = Build.BRAND
            model = Build.MODEL
            manufacturer = Build.MANUFACTURER
            osRelease = Build.VERSION.RELEASE
            // Only the language part of the default locale is sent, for example "en" with no
            // country.
            lang = Locale.getDefault().language
        }
        return Params(device = device, type = type)
    }

    fun requestLogin(loginInfo: LoginInfoBean, loginType: Int) = Params(loginInfo = loginInfo, loginType = loginType)

    fun requestInstallReferrerParam(referrer: String) = Params(callbackData = referrer)

    fun submitProgress(count: String, totalMoney: String) = Params(count = count, totalMoney = totalMoney)

    fun requestPropId(propId: Int) = Params(propId = propId)

    fun requestOpenBox(giftBoxId: String) = Params(giftBoxId = giftBoxId)

    /**
     * The level argument is stored in currentCount, while currentLevel receives the separate
     * string argument.
     */
    fun requestUpdatePropIdLevel(propId: Int, level: Int, currentLevel: String) =
        Params(propId = propId, currentCount = level, currentLevel = currentLevel)

    fun requestBoxType(boxType: Int) = Params(treasureType = boxType)

    fun requestLuckyDrawRewardV2(rewardId: Int) = Params(id = rewardId)

    fun requestBindTapxGame(autograph: String) = Params(autograph = autograph)

    fun requestPageNum(pageNum: Int) = Params(pageNum = pageNum)

    fun requestPageNumSize(pageNum: Int, pageSize: Int) = Params(pageNum = pageNum, pageSize = pageSize)

    fun requestGiftCardExchange(itemId: String, payee: String, accountId: String, qrCode: String) =
        Params(itemId = itemId, payee = payee, accountId = accountId, qrCode = qrCode)

    /**
     * The caller's goodsId is sent under the productId field.
     */
    fun requestGoldStoreBuy(goodsId: Int) = Params(productId = goodsId)

    fun requestInviteInputCodeParam(code: String) = Params(inviteCode = code)

    fun requestStoreAdRewardType(type: Int, index: Int) = Params(type = type, id = index)

    fun requestLock(id: Int) = Params(id = id)
}
