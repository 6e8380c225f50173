/*
 * Loads and shows a single interstitial ad through the AppLovin MAX SDK, with this class acting as
 * its own listener. initAdLoader must run first: it creates the ad once, registers this helper and
 * starts the first load. Load events set the ready flag in AdHelperBase, and failed loads are
 * retried after a growing delay. Both a hidden ad and a failed display trigger an immediate reload
 * so the next show has an ad.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MaxInterstitialHelper : AdHelperBase(), MaxAdListener {
  var interstitialAd: MaxInterstitialAd? = null
  /**
   * Counts consecutive load failures; it is a Double so it can feed pow directly.
   */
  var retryDelay = 0.0

  override fun onAdClicked(ad: MaxAd) {
    log("onAdClicked $ad")

  }

  override fun onAdDisplayFailed(ad: MaxAd, e: MaxError) {
    log("onAdDisplayFailed $ad   $e")

    interstitialAd?.loadAd()

  }

  override fun onAdDisplayed(ad: MaxAd) {
    log("onAdDisplayed $ad")

    // Stays not ready until onAdLoaded reports the next ad.
    setReady(false)

  }

  override fun onAdHidden(ad: MaxAd) {
    log("onAdHidden $ad")

    interstitialAd?.loadAd()
    // Invoked after the reload has started, passing the count that getRetryCount reports.
    getListener()?.invoke(getRetryCount())
  }

  override fun onAdLoadFailed(adUnitId: String, e: MaxError) {
    log("onAdLoadFailed   $adUnitId   $e")

    // Tries again after 2, 4, 8 ... and at most 64 seconds; a successful load starts over at 2.
    retryDelay++
    Handler(Looper.getMainLooper()).postDelayed({ interstitialAd?.loadAd() },
      TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryDelay)).toLong()))

  }

  override fun onAdLoaded(ad: MaxAd) {
    log("onAdLoaded $ad")
    setReady(true)
    retryDelay = 0.0
  }


  override fun showAd(activity: Activity) {
    log("showAd")
    // Does nothing when no ad has loaded yet.
    if (interstitialAd?.isReady == true) interstitialAd?.showAd()
  }

  fun initAdLoader(activity: Activity) {
    log("initAdLoader")
    if (interstitialAd == null) {
      interstitialAd = MaxInterstitialAd("YOUR_AD_UNIT_ID", activity)
    }

    interstitialAd?.setListener(this)
    interstitialAd?.loadAd()

  }

  fun log(log: String) = Logger.log("InterPageAds  Applovin  ---> $log")


}
