/*
 * Loads and shows a Facebook Audience Network interstitial, reporting through the retry, ready and
 * listener state kept by AdHelperBase. loadAd creates a fresh InterstitialAd and listener for the
 * given activity. A successful load clears the retry count and marks the helper ready, while an
 * error or a dismissal goes through reloadAd and then signals the base listener with 0.
 */
package unnamed

import android.app.Activity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

class FacebookInterstitialHelper : AdHelperBase() {
    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var adListener: InterstitialAdListener? = null
    /**
     * Does nothing until loadAd has set interstitialAd, and does not check the ready flag.
     */
    override fun showAd(activity: Activity) {
        interstitialAd?.show()
    }

    fun loadAd(activity: Activity) {
        // Each load builds a new ad object and listener, with this call's activity.
        interstitialAd = InterstitialAd(activity, AdPlacements.portraitVideoAdId)
        createListener(activity)
        interstitialAd?.loadAd(interstitialAd!!.buildLoadAdConfig().withAdListener(adListener).build())
    }


    fun createListener(activity: Activity) {
        adListener = object : InterstitialAdListener {
            override fun onError(ad: Ad?, adError: AdError?) {
                Logger.log("FacebookInterPageADHelper load inter failed ---> ${adError?.errorMessage}")
                setRetryCount(getRetryCount() + 1)
                reloadAd(activity)
                getListener()?.invoke(0)
            }

            override fun onAdLoaded(ad: Ad?) {
                Logger.log("FacebookInterPageADHelper load inter success")
                setRetryCount(0)
                setReady(true)
            }

            override fun onAdClicked(ad: Ad?) {
            }

            override fun onLoggingImpression(ad: Ad?) {

            }

            override fun onInterstitialDisplayed(ad: Ad) {
            }

            // A new load starts, and the helper stays not ready until onAdLoaded runs.
            override fun onInterstitialDismissed(ad: Ad) {
                reloadAd(activity)
                setReady(false)
                getListener()?.invoke(0)
            }
        }
    }

    fun reloadAd(activity: Activity) {
        retryOrReset(
            retry = { loadAd(activity) },
            reset = { reloadAd(activity) }
        )
    }


}
