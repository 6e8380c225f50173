/*
 * Loads and shows Mintegral interstitial ads through one SDK handler at a time, reporting events
 * to the base-class hooks. loadAd builds a fresh handler and a listener bound to the given
 * activity, attaches the listener, then starts loading; the callbacks flip the ready flag, and on
 * close or load failure they hand control to reloadAd, which passes loadAd and itself to
 * retryOrReset.
 */
package unnamed

import android.app.Activity

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

class MintegralInterstitialHelper : AdHelperBase() {

    private var interstitialHandler: MBNewInterstitialHandler? = null
    private var listener: NewInterstitialListener? = null


    /**
     * Does nothing before the first loadAd, and does not check the ready flag before calling show.
     */
    override fun showAd(activity: Activity) {
        interstitialHandler?.let {
            it.show()
            Logger.log("MtgInterPageADHelper --> mtg InterPage showing" )
        }
    }


    /**
     * The listener keeps the activity of the loadAd call that built it; each load builds a new one.
     */
    fun createListener(activity: Activity){
        listener = object : NewInterstitialListener{
            override fun onAdClicked(ids: MBridgeIds?) {
                Logger.log("MtgInterPageADHelper --> onAdClicked")
            }

            override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {
                Logger.log("MtgInterPageADHelper --> onAdClose")
                // Report success first, invoke the close callback only when resultCode is set, then
                // load the next ad.
                onSuccess(getClosedCode(), "GLADFromMintegral")
                getResultCode()?.let { getListener()?.invoke(it) }
                reloadAd(activity)
            }

            override fun onAdCloseWithNIReward(ids: MBridgeIds?, info: RewardInfo?) {
                Logger.log("MtgInterPageADHelper --> onAdCloseWithNIReward")
            }

            override fun onAdShow(ids: MBridgeIds?) {
                Logger.log("MtgInterPageADHelper --> onAdShow")
                // Cleared once the ad is on screen; only onResourceLoadSuccess sets it back to
                // true, after a later load.
                setReady(false)
            }

            override fun onEndcardShow(ids: MBridgeIds?) {
                Logger.log("MtgInterPageADHelper --> onEndcardShow")
            }

            override fun onLoadCampaignSuccess(ids: MBridgeIds?) {
                Logger.log("MtgInterPageADHelper --> onLoadCampaignSuccess")
            }

            override fun onResourceLoadFail(ids: MBridgeIds?, message: String?) {
                // The error is reported only when the SDK passes ids, but the reload runs either
                // way.
                ids?.let { onError(it, "GLADFromMintegral") }
                Logger.log("MtgInterPageADHelper --> onResourceLoadFail: " + ids)
                reloadAd(activity)
            }

            override fun onResourceLoadSuccess(ids: MBridgeIds?) {
                Logger.log("MtgInterPageADHelper --> onResourceLoadSuccess")
                setReady(true)
            }

            // Only logs, so the ready flag, the handler and the load cycle are left as they were.
            override fun onShowFail(ids: MBridgeIds?, message: String?) {
                Logger.log("MtgInterPageADHelper --> onShowFail")
            }

            override fun onVideoComplete(ids: MBridgeIds?) {
                Logger.log("MtgInterPageADHelper --> onVideoComplete")
            }

        }
    }

    fun loadAd(activity: Activity){
        // Each call replaces the previous handler and reads the app and placement ids anew.
        interstitialHandler = MBNewInterstitialHandler(activity, MintegralConfig.getAppId(),MintegralConfig.getPlacementId())
        createListener(activity)
        // The listener is attached before load() so that the load callbacks reach it.
        interstitialHandler?.setInterstitialVideoListener(listener)
        interstitialHandler?.load()
        Logger.log("MtgInterPageADHelper --> mtg InterPage init");
    }

    fun reloadAd(activity: Activity) {
        Logger.log("MtgInterPageADHelper --> reLoadAd")
        // Both lambdas capture the same activity; which one runs is decided by retryOrReset.
        retryOrReset({loadAd(activity)}, { reloadAd(activity) })
    }
}
