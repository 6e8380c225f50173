package unnamed

import android.app.Activity

/**
 * Starts the ad networks when the main screen opens: the store's rewarded video and each network's
 * interstitial begin to load, and each SDK starts with its first load.
 */
object SdkManager {
    private val pangleInterstitial = InterstitialAdHelper()
    private val maxInterstitial = InterstitialAdManager()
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
}
