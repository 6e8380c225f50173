/*
 * Loads one 320x50 express banner through TTAdSdk, initializing the SDK first when it has not
 * reported success, and hands back the rendered view wrapped in a centered FrameLayout.
 * loadBannerAd builds the ad native, slot and listener once and reuses them on later calls, and
 * InitCallbackImpl repeats the same load after init succeeds. BannerListener takes the first
 * loaded ad, attaches BannerInteractionListener and renders it. Load or render errors report the
 * message and call loadCallback.onLoadFailed, while a successful render stores the wrapper in
 * container and passes it to containerCallback.
 */
package unnamed

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class PangleBannerAd : BannerAdBase() {
    /**
     * Created from the activity of the first call; later calls reuse it even when given a
     * different activity.
     */
    private var nativeAd: TTAdNative? = null
    private var adSlot: AdSlot? = null
    private var adListener: TTAdNative.NativeExpressAdListener? = null
    /**
     * Receives two key strings and the clicked view; while null, clicks are only logged.
     */
    private var action: ((String, String, View) -> Unit)? = null

    fun loadBannerAd(activity: Activity) {
        Logger.log("TTAdNativeBannerADHelper  ----> buildSmallAdView")
        // Each of the three fields is built only while still null, so repeated loads share one
        // slot and one listener.
        nativeAd ?: run {
            nativeAd = TTAdSdk.getAdManager().createAdNative(activity)
        }
        adSlot ?: run {
            adSlot = AdSlot.Builder()
                .setCodeId("980099871")
                .setExpressViewAcceptedSize(320f, 50f)
                .build()
        }
        adListener ?: run {
            adListener = createBannerListener(activity)
        }
        if (TTAdSdk.isInitSuccess()) {
            Logger.log("TTAdNativeBannerADHelper  isInitSuccess  ----> true")
            // adListener cannot be null here because the block above assigned it.
            this.nativeAd?.loadBannerExpressAd(this.adSlot, adListener!!)
        } else {
            Logger.log("TTAdNativeBannerADHelper  isInitSuccess  ----> false")
            // One callback instance is reused across every init attempt.
            initCallback ?: run {
                initCallback = createInitCallback()
            }
            // Loading is deferred until InitCallbackImpl.success runs.
            TTAdSdk.init(activity, PangleConfig.adConfig(), initCallback)
        }
    }

    private var initCallback: TTAdSdk.InitCallback? = null
    private fun createInitCallback(): InitCallbackImpl {
        return InitCallbackImpl()
    }

    /**
     * Holds the most recent wrapped banner and is replaced on each successful render.
     */
    private var container: FrameLayout? = null

    inner class InitCallbackImpl : TTAdSdk.InitCallback {
        override fun success() {
            //加载banner
            Logger.log("TTAdNativeBannerADHelper  initSuccess")
            // Uses the same slot and listener that loadBannerAd prepared before starting init.
            nativeAd?.loadBannerExpressAd(adSlot, adListener!!)
        }

        /**
         * Only logs; no load callback is invoked on init failure.
         */
        override fun fail(status: Int, message: String?) {
            Logger.log("TTAdNativeBannerADHelper  initfail")
        }
    }

    private fun createBannerListener(activity: Activity): BannerListener {
        return BannerListener(activity)
    }


    /**
     * The activity is kept so the wrapper FrameLayout can be built when rendering finishes.
     */
    inner class BannerListener(private val activity: Activity): TTAdNative.NativeExpressAdListener {

        override fun onError(code: Int, message: String?) {
            Logger.log("TTAdNativeBannerADHelper   loadBannerListener   ----> onError   code:$code   message:$message")
            // The error is reported only when the SDK supplies a message; the failure callback
            // fires either way.
            message?.let {
                reportError(message, "GLADFromPangle")
            }
            loadCallback?.onLoadFailed()
        }

        override fun onNativeExpressAdLoad(bannerAds: List<TTNativeExpressAd>?) {
            Logger.log("TTAdNativeBannerADHelper   loadBannerListener   ----> onNativeExpressAdLoad   code:$bannerAds")
            Logger.log("TTAdNativeBannerADHelper   setExpressInteractionListener   ----> ")
            // A null or empty list counts as a load failure.
            if (bannerAds.isNullOrEmpty()) {
                Logger.log("TTAdNativeBannerADHelper   loadBannerListener   ----> bannerAds Empty")
                loadCallback?.onLoadFailed()
                return
            }
            // Only the first ad is used; render completes later through onRenderSuccess or
            // onRenderFail.
            bannerAds[0].apply {
                setExpressInteractionListener(BannerInteractionListener())
                //渲染
                render()
            }
        }

        inner class BannerInteractionListener: TTNativeExpressAd.ExpressAdInteractionListener {

            override fun onAdClicked(view: View?, type: Int) {
                Logger.log("TTAdNativeBannerADHelper   onNativeExpressAdLoad   ----> onAdClicked")
                // The action runs only when the SDK passes a view; both key strings are forwarded
                // unchanged.
                view?.let {
                    action?.invoke(
                        "PANGLE_BANNER_CLICK_COUNT",
                        "PANGLE_BANNER_BEGIN_BLOCK_TIME",
                        it
                    )
                }
            }

            override fun onAdShow(view: View?, type: Int) {
                Logger.log("TTAdNativeBannerADHelper   onNativeExpressAdLoad   ----> onAdShow")
            }

            override fun onRenderFail(view: View?, message: String?, code: Int) {
                Logger.log("TTAdNativeBannerADHelper   onNativeExpressAdLoad   ----> onRenderFail")
                message?.let {
                    reportError(message, "GLADFromPangle")
                }
                loadCallback?.onLoadFailed()
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                Logger.log("TTAdNativeBannerADHelper   onNativeExpressAdLoad   ----> onRenderSuccess")
                // With a null view nothing is stored and containerCallback is not called.
                view?.let {
                    // 把原本的 View 包裹到一个可居中的 FrameLayout 里
                    val wrapper = FrameLayout(activity)
                    // WRAP_CONTENT with CENTER gravity keeps the banner at its rendered size,
                    // centered inside the wrapper.
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    wrapper.addView(it, params)

                    // Assigned before the callback, so container already holds the wrapper when
                    // onContainerReady runs.
                    container = wrapper
                    containerCallback?.onContainerReady(wrapper)
                }
            }
        }
    }

    /**
     * Replaces any earlier action; only the latest one is invoked on clicks.
     */
    fun setOnAdClickAction(action: (String, String, View) -> Unit) {
        this.action = action
    }
}
