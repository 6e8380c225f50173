/*
 * Loads and shows a full-screen video ad, keeping one loaded ad at a time. requestAd passes the
 * load to retryOrReset, with a second callback that calls requestAd again. If the SDK is not
 * initialized yet, loading starts init, and the init callback then starts the load. A successful
 * load stores the ad, marks the helper ready and resets the retry count, while an error raises the
 * count and requests again. Showing an ad clears readiness and requests the next ad, and closing
 * reports the result.
 */
package unnamed

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class PangleInterstitialHelper : AdHelperBase() {
    private var adNative: TTAdNative? = null
    /**
     * Set only when a load delivers a non-null ad; show does nothing while this is null.
     */
    private var fullScreenAd: TTFullScreenVideoAd? = null
    private var loadListener: TTAdNative.FullScreenVideoAdListener? = null
    /**
     * Created once and reused for every init attempt.
     */
    private var initCallback: TTAdSdk.InitCallback? = null
    private var adSlot: AdSlot? = null
    private var interactionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener? = null

    /**
     * Does nothing until an ad has loaded. The interaction listener is built for each show, with
     * its activity.
     */
    override fun show(activity: Activity) {
        fullScreenAd?.run {
            Logger.log("TTAdNativeInterPageADHelper --> showAd")

            interactionListener = createInteractionListener(activity)
            setFullScreenVideoAdInteractionListener(interactionListener)
            showFullScreenVideoAd(activity)

        }
    }

    private fun createInteractionListener(activity: Activity): TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        return object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdClose() {
                Logger.log("TTAdNativeInterPageADHelper --> onAdClose")
                // Reports completion first, then passes resultCode to listener only when one is
                // set.
                onSuccess(getClosedCode(),"GLADFromPangle")
                getResultCode()?.run {
                    getListener()?.invoke(this)
                }
            }

            override fun onAdShow() {
                Logger.log("TTAdNativeInterPageADHelper --> onAdShow")
                // Readiness drops as soon as the ad shows, and the next ad is requested at once,
                // so a new one can load while this one plays.
                setReady(false)
                requestAd(activity)
            }

            override fun onAdVideoBarClick() {
                Logger.log("TTAdNativeInterPageADHelper --> onAdVideoBarClick")

            }

            override fun onSkippedVideo() {
                Logger.log("TTAdNativeInterPageADHelper --> onSkippedVideo")

            }

            override fun onVideoComplete() {
                Logger.log("TTAdNativeInterPageADHelper --> onUnityAdsShowComplete")
            }

        }
    }

    fun requestAd(activity: Activity) {
        retryOrReset({ loadAd(activity) }) { requestAd(activity) }
    }


    /**
     * The slot is created once; the loader and listener are created for each request, with its
     * activity.
     */
    private fun loadAd(activity: Activity) {
        adNative = TTAdSdk.getAdManager().createAdNative(activity)

        loadListener = createLoadListener(activity)

        if (adSlot == null) {
            adSlot = AdSlot.Builder()
                .setCodeId("980099869")
                .build()
        }

        if (TTAdSdk.isInitSuccess()) {
            Logger.log("TTAdNativeInterPageADHelper  isInitSuccess  ----> true")
            // The SDK is already initialized, so loading starts right away with this request's
            // slot and listener.
            adNative?.loadFullScreenVideoAd(adSlot, loadListener!!)
        } else {
            Logger.log("TTAdNativeInterPageADHelper  isInitSuccess  ----> false")
            if (initCallback == null) {
                initCallback = createInitCallback()
            }
            // Loading waits for init: the init callback's success starts it, using the loader and
            // listener this call stored.
            TTAdSdk.init(activity, PangleConfig.adConfig(), initCallback)
        }
    }

    private fun createLoadListener(activity: Activity): TTAdNative.FullScreenVideoAdListener {

        return object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                Logger.log("TTAdNativeInterPageADHelper    FullScreenVideoAdListener --> onError   code:$code   message:$message")
                // Each failed load raises the retry count before requesting again; a successful
                // load resets it to 0.
                setRetryCount(getRetryCount().inc())
                requestAd(activity)
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                Logger.log("TTAdNativeInterPageADHelper    FullScreenVideoAdListener --> onFullScreenVideoAdLoad    p0:$ad")
                // A null ad is ignored and leaves readiness and the retry count unchanged.
                if (ad != null) {
                    fullScreenAd = ad
                    setReady(true)
                    setRetryCount(0)
                }
            }

            override fun onFullScreenVideoCached() {
                Logger.log("TTAdNativeInterPageADHelper    FullScreenVideoAdListener --> onFullScreenVideoCached")
            }
        }
    }

    private fun createInitCallback(): TTAdSdk.InitCallback {
        return object : TTAdSdk.InitCallback {
            override fun success() {
                Logger.log("TTAdNativeInterPageADHelper  initSuccess")
                // Uses the loader, slot and listener fields set by the latest loadAd, so that call
                // must run first.
                adNative?.loadFullScreenVideoAd(adSlot, loadListener!!)
            }

            override fun fail(code: Int, message: String?) {
                // An init failure is only logged, and no load is attempted from here.
                Logger.log("TTAdNativeInterPageADHelper  initfail")
            }
        }
    }
}
