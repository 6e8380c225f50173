package unnamed

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * Loads and shows one rewarded video. The slot is built once; loader and listeners are built again
 * for each load or show, with the activity that asks for it.
 */
class RewardAdHelper : AdHelperBase() {

    private var loadListener: TTAdNative.RewardVideoAdListener? = null

    private var interactionListener: TTRewardVideoAd.RewardAdInteractionListener? = null

    private var rewardVideoAd: TTRewardVideoAd? = null

    private var adLoader: TTAdNative? = null

    private var adSlot: AdSlot? = null

    private var initCallback: TTAdSdk.InitCallback? = null

    override fun showAd(activity: Activity) {
        Logger.log("TTAdNativeRewardAdHelper   ----> showAd")
        // Does nothing until a load has set rewardVideoAd.
        rewardVideoAd?.apply {
            // Each show starts as no reward, so a video that fails and is closed doesn't pass on
            // the code of the show before.
            onSuccess(getSkippedCode(), getAdFrom())
            // Built for each show, so its reload runs with this show's activity.
            interactionListener = createInteractionListener(activity)
            setRewardAdInteractionListener(interactionListener)
            showRewardVideoAd(activity)
        }
    }

    fun loadAd(activity: Activity) {

        adLoader = TTAdSdk.getAdManager().createAdNative(activity)

        if (adSlot == null) {
            adSlot = AdSlot.Builder()
                .setCodeId("YOUR_AD_SLOT_CODE_ID")
                .build()
        }

        // Built for each load, so retries from its onError reload with this load's activity.
        loadListener = createLoadListener(activity)
        Logger.log("TTAdNativeRewardAdHelper  initAdLoader  ----> $adSlot")

        // Without a finished SDK init, the load is deferred: init runs first and its success
        // callback issues the same load.
        if (TTAdSdk.isInitSuccess()) {
            Logger.log("TTAdNativeRewardAdHelper  isInitSuccess  ----> true")
            // loadListener was set just above, so the non-null assertion holds.
            adLoader?.loadRewardVideoAd(adSlot, loadListener!!)
        } else {
            Logger.log("TTAdNativeRewardAdHelper  isInitSuccess  ----> false")

            if (initCallback == null) {
                // Reused across calls so repeated init attempts share one callback.
                initCallback = createInitCallback()
            }

            //init sdk
            TTAdSdk.init(activity, PangleConfig.adConfig(), initCallback)
        }
    }

    fun createLoadListener(activity: Activity) = object : TTAdNative.RewardVideoAdListener {
        override fun onError(code: Int, message: String?) {
            Logger.log("TTAdNativeRewardAdHelper  initRewardAdListener  ---->onError  code:$code   message:$message")
            // Each failure raises retryCount before reloading; a successful load resets it to 0.
            setRetryCount(getRetryCount() + 1)
            reloadAd(activity)
        }

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
            Logger.log("TTAdNativeRewardAdHelper  initRewardAdListener  ---->onRewardVideoAdLoad")
            rewardVideoAd = ad
            // Marks the ad showable; closing, skipping or reward verification clear this again.
            setReady(true)
            setRetryCount(0)
        }

        override fun onRewardVideoCached() {
            Logger.log("TTAdNativeRewardAdHelper  initRewardAdListener  ---->onRewardVideoCached")
        }
    }

    fun createInteractionListener(activity: Activity) =
        object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                Logger.log("TTAdNativeRewardAdHelper  showAdsListener  ----> onAdShow")
            }

            override fun onAdVideoBarClick() {
                Logger.log("TTAdNativeRewardAdHelper  showAdsListener  ----> onAdVideoBarClick")
            }

            override fun onAdClose() {
                Logger.log("TTAdNativeRewardAdHelper  showAdsListener  ----> onAdClose")
                // Clears ready before reloading so the spent ad is not shown twice. A pending
                // resultCode is sent to listener first.
                setReady(false)
                getResultCode()?.let {
                    getListener()?.invoke(it)
                }
                reloadAd(activity)
            }

            override fun onVideoComplete() {
                Logger.log("TTAdNativeRewardAdHelper  showAdsListener  ----> onVideoComplete")
            }

            override fun onVideoError() {
                Logger.log("TTAdNativeRewardAdHelper  showAdsListener  ----> onVideoError")
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                errorCode: Int,
                errorMsg: String?
            ) {
                Logger.log("TTAdNativeRewardAdHelper  showAdsListener  ----> onRewardVerify")
                setReady(false)
                // A verified reward reports the completed code, while a rejected one, like a skip,
                // reports the skipped code.
                onSuccess(if (rewardVerify) getCompletedCode() else getSkippedCode(), "GLADFromPangle")
            }

            override fun onSkippedVideo() {
                Logger.log("TTAdNativeRewardAdHelper  showAdsListener  ----> onSkippedVideo")
                setReady(false)
                onSuccess(getSkippedCode(), "GLADFromPangle")
            }
        }

    fun createInitCallback() = object : TTAdSdk.InitCallback {
            override fun success() {
                Logger.log("TTAdNativeRewardAdHelper  initSuccess")
                adLoader?.apply {
                    // Uses the slot and listener that loadAd set before it started init.
                    loadRewardVideoAd(adSlot, loadListener!!)
                }
            }

            // Failure is only logged; nothing retries init from here.
            override fun fail(code: Int, message: String?) {
                Logger.log("TTAdNativeRewardAdHelper  initfail")
            }
        }

    fun reloadAd(activity: Activity) {
        Logger.log("TTAdNativeRewardAdHelper   ----> reLoadAd")
        // Hands retryOrReset a fresh load and this method itself as its two actions.
        retryOrReset({ loadAd(activity) }, { reloadAd(activity) })
    }
}
