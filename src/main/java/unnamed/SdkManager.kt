package unnamed

import android.app.Activity

/**
 * Starts the ad networks when the main screen opens: the store's rewarded video and each network's
 * interstitial begin to load, and each SDK starts with its first load. showInterstitial shows one.
 */
object SdkManager {
    private val pangleInterstitial = PangleInterstitialHelper()
    private val maxInterstitial = MaxInterstitialHelper()
    private val facebookInterstitial = FacebookInterstitialHelper()
    private val ironSourceInterstitial = IronSourceInterstitialHelper()
    private val mintegralInterstitial = MintegralInterstitialHelper()
    private val unityInterstitial = UnityInterstitialHelper()

    fun init(activity: Activity) {
        AdDialogHelper.rewardAd.loadAd(activity)
        pangleInterstitial.requestAd(activity)
        maxInterstitial.initAdLoader(activity)
        facebookInterstitial.loadAd(activity)
        ironSourceInterstitial.init(activity)
        mintegralInterstitial.loadAd(activity)
        unityInterstitial.initAdLoader(activity)
    }

    /**
     * Shows the interstitial of the first network that is ready, in the order init loads them; none
     * when none is ready. Each helper overrides one of show and showAd; the other does nothing.
     */
    fun showInterstitial(activity: Activity) {
        listOf(pangleInterstitial, maxInterstitial, facebookInterstitial, ironSourceInterstitial,
            mintegralInterstitial, unityInterstitial).firstOrNull { it.isReady() }?.run {
            show(activity)
            showAd(activity)
        }
    }
}
