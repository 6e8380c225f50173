/*
 * Maps each game-server call to a suspending Retrofit method, so a caller must run it inside a
 * coroutine. A method with a @Body takes the already encrypted string and sends it. A method
 * without one sends its headers only. Every method takes its own header map rather than sharing
 * one set on the interface. Each answer is parsed into ApiResult around the bean type named in the
 * signature. Only uploadFile is multipart.
 */
package unnamed

import com.torrolix.crazyworklife.base.bean.box.AcquireBox
import com.torrolix.crazyworklife.base.bean.box.OpenBoxRecordBean
import com.torrolix.crazyworklife.base.bean.box.OpenBoxReward
import com.torrolix.crazyworklife.base.bean.box.UserBoxBean
import com.torrolix.crazyworklife.base.bean.exchange.BindTapxGameBean
import com.torrolix.crazyworklife.base.bean.exchange.CardExchange
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeBean
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeCardBean
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeRecordBean
import com.torrolix.crazyworklife.base.bean.exchange.GoldStoreBuy
import com.torrolix.crazyworklife.base.bean.exchange.GoldStoreLogBean
import com.torrolix.crazyworklife.base.bean.exchange.UploadFileBean
import com.torrolix.crazyworklife.base.bean.glad.GlAd
import com.torrolix.crazyworklife.base.bean.invite.InputCode
import com.torrolix.crazyworklife.base.bean.invite.InviteCodeStatus
import com.torrolix.crazyworklife.base.bean.invite.InviteListInfo
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawBean
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawReward
import com.torrolix.crazyworklife.base.bean.prop.PropLevelBean
import com.torrolix.crazyworklife.base.bean.prop.RequestProp
import com.torrolix.crazyworklife.base.bean.prop.UpdatePropLevel
import com.torrolix.crazyworklife.base.bean.skin.SkinBean
import com.torrolix.crazyworklife.base.bean.skin.SkinRequestBean
import com.torrolix.crazyworklife.base.bean.store.StoreAdReward
import com.torrolix.crazyworklife.base.bean.store.WelfareBean
import com.torrolix.crazyworklife.base.bean.updatebox.UpdateBoxBean
import com.torrolix.crazyworklife.base.bean.user.IndexSignReward
import com.torrolix.crazyworklife.base.bean.user.InviteRewardBean
import com.torrolix.crazyworklife.base.bean.user.LinkInviteBean
import com.torrolix.crazyworklife.base.bean.user.UserBean
import com.torrolix.crazyworklife.base.result.ApiResult
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The game server's API. Every call is a POST to api/<method name>; the body, where there is one,
 * is the AES-encrypted JSON of the request's Params, sent as it is.
 */
interface StoreApi {
    // Main screen
    @POST("api/authDevice")
    suspend fun authDevice(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<UserBean>

    /** Binds a Google or Facebook account to the guest: Params.loginInfo and loginType. */
    @POST("api/login")
    suspend fun login(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<UserBean>

    /**
     * Sends a body and answers with a LinkInviteBean, a type that no other call here returns.
     */
    @POST("api/installReferrer")
    suspend fun installReferrer(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<LinkInviteBean>

    @POST("api/getIndexSignReward")
    suspend fun getIndexSignReward(@HeaderMap headers: Map<String, String>): ApiResult<IndexSignReward>

    /**
     * Reads the prop levels with headers only. updatePropLevel below sends a body and answers with
     * a different bean.
     */
    @POST("api/getPropLevel")
    suspend fun getPropLevel(@HeaderMap headers: Map<String, String>): ApiResult<PropLevelBean>

    /**
     * Answers with UpdatePropLevel, not PropLevelBean, so a caller reads the result from a
     * different type than getPropLevel gives.
     */
    @POST("api/updatePropLevel")
    suspend fun updatePropLevel(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<UpdatePropLevel>

    /**
     * Although it reads, it sends a body, so its Params must be encoded and encrypted like those
     * of the other body-bearing calls.
     */
    @POST("api/getUserProp")
    suspend fun getUserProp(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<RequestProp>

    /**
     * Typed ApiResult<Any>, so no bean of its own is parsed and a caller gets only ApiResult's
     * fields and an untyped value.
     */
    @POST("api/submitProgress")
    suspend fun submitProgress(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<Any>

    /**
     * acquireBox and openBox both send a body but answer with different beans, AcquireBox and
     * OpenBoxReward.
     */
    @POST("api/acquireBox")
    suspend fun acquireBox(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<AcquireBox>

    @POST("api/openBox")
    suspend fun openBox(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<OpenBoxReward>

    /**
     * Takes headers only and answers with UserBoxBean.
     */
    @POST("api/getUserBox")
    suspend fun getUserBox(@HeaderMap headers: Map<String, String>): ApiResult<UserBoxBean>

    /** The opened-box records, a page at a time. */
    @POST("api/post")
    suspend fun post(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<OpenBoxRecordBean>

    /**
     * The draw info comes with headers only; its answer is LuckyDrawBean.
     */
    @POST("api/getLuckyDrawInfo")
    suspend fun getLuckyDrawInfo(@HeaderMap headers: Map<String, String>): ApiResult<LuckyDrawBean>

    /**
     * Sends a body and answers with LuckyDrawReward, a different bean from getLuckyDrawInfo's
     * LuckyDrawBean.
     */
    @POST("api/getLuckyDrawReward")
    suspend fun getLuckyDrawReward(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<LuckyDrawReward>

    @POST("api/updateBoxInfo")
    suspend fun updateBoxInfo(@HeaderMap headers: Map<String, String>): ApiResult<UpdateBoxBean>

    /**
     * Answers with UserBean, the same type as authDevice and login, although it sends no body.
     */
    @POST("api/updateUserBox")
    suspend fun updateUserBox(@HeaderMap headers: Map<String, String>): ApiResult<UserBean>

    @POST("api/getGlAd")
    suspend fun getGlAd(@HeaderMap headers: Map<String, String>): ApiResult<GlAd>

    /**
     * Takes no body, so nothing in the request itself picks which reward is meant; the answer is
     * an InviteRewardBean.
     */
    @POST("api/inviteReward")
    suspend fun inviteReward(@HeaderMap headers: Map<String, String>): ApiResult<InviteRewardBean>

    // Invite
    @POST("api/fetchInviteCodeStatus")
    suspend fun fetchInviteCodeStatus(@HeaderMap headers: Map<String, String>): ApiResult<InviteCodeStatus>

    /**
     * Sends a body and answers with InputCode, while fetchInviteCodeStatus above reads with
     * headers only.
     */
    @POST("api/submitInviteCode")
    suspend fun submitInviteCode(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<InputCode>

    /** The friends who entered this player's code, a page at a time. */
    @POST("api/getInviteList")
    suspend fun getInviteList(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<InviteListInfo>

    // Store
    @POST("api/getWelfare")
    suspend fun getWelfare(@HeaderMap headers: Map<String, String>): ApiResult<WelfareBean>

    /**
     * The only Store call with a body; getWelfare above takes headers only.
     */
    @POST("api/storeAdReward")
    suspend fun storeAdReward(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<StoreAdReward>

    // Skins
    @POST("api/getBackgroundList")
    suspend fun getBackgroundList(@HeaderMap headers: Map<String, String>): ApiResult<SkinBean>

    /**
     * Answers with SkinBean, the same type as getBackgroundList, so both lists can be read by the
     * same code.
     */
    @POST("api/getUserBgList")
    suspend fun getUserBgList(@HeaderMap headers: Map<String, String>): ApiResult<SkinBean>

    /**
     * submitBackground and submitSelectUser both answer with SkinRequestBean and differ only in
     * path and body.
     */
    @POST("api/submitBackground")
    suspend fun submitBackground(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<SkinRequestBean>

    @POST("api/submitSelectUser")
    suspend fun submitSelectUser(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<SkinRequestBean>

    // Exchange
    @POST("api/exchangeList")
    suspend fun exchangeList(@HeaderMap headers: Map<String, String>): ApiResult<ExchangeBean>

    /**
     * goldStoreBuy and goldStoreLog both send a body, unlike the header-only exchangeList above.
     */
    @POST("api/goldStoreBuy")
    suspend fun goldStoreBuy(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<GoldStoreBuy>

    @POST("api/goldStoreLog")
    suspend fun goldStoreLog(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<GoldStoreLogBean>

    @POST("api/getIceGiftCardList")
    suspend fun getIceGiftCardList(@HeaderMap headers: Map<String, String>): ApiResult<ExchangeCardBean>

    /**
     * Sends a body, while getIceGiftCardList above lists the cards with headers only and answers
     * with ExchangeCardBean.
     */
    @POST("api/cardExchange")
    suspend fun cardExchange(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<CardExchange>

    /**
     * Sends a body and answers with BindTapxGameBean.
     */
    @POST("api/bindTapxGame")
    suspend fun bindTapxGame(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<BindTapxGameBean>

    /**
     * The three record calls share their body and result type, ExchangeRecordBean, and differ only
     * in the number at the end of the path.
     */
    @POST("api/getExchangeCheckRecord1")
    suspend fun getExchangeCheckRecord1(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<ExchangeRecordBean>

    @POST("api/getExchangeCheckRecord2")
    suspend fun getExchangeCheckRecord2(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<ExchangeRecordBean>

    @POST("api/getExchangeCheckRecord3")
    suspend fun getExchangeCheckRecord3(@Body body: String, @HeaderMap headers: Map<String, String>): ApiResult<ExchangeRecordBean>

    @Multipart
    @POST("api/uploadFile")
    suspend fun uploadFile(@Part parts: List<MultipartBody.Part>, @HeaderMap headers: Map<String, String>): ApiResult<UploadFileBean>
}
