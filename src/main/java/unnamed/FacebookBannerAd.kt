/*
 * Loads a fixed-height banner ad and reports its outcome through the loadCallback,
 * containerCallback and isLoadSuccess inherited from BannerAdBase. Each loadBanner call builds a
 * new AdView. The listener is created once and then reused. Clicks are forwarded, with two fixed
 * key strings and the current AdView, to the action set through setClickListener.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

class FacebookBannerAd : BannerAdBase() {

    var adView: AdView? = null
    var adListener: AdListener? = null
    private var clickListener: ((clickCountKey: String, blockTimeKey: String, view: View) -> Unit)? = null
    val TAG: String = FacebookBannerAd::class.java.simpleName

    fun setClickListener(action: (clickCountKey: String, blockTimeKey: String, view: View) -> Unit) {
        clickListener = action
    }

    fun loadBanner(activity: Activity) {
        // Every call replaces adView, so listener callbacks always refer to the latest view.
        adView = AdView(
            activity,
            AdPlacements.imageAdId,
            AdSize.BANNER_HEIGHT_50
        )
        // A single listener instance serves every later load.
        if (adListener == null) {
            initAdListener()
        }
        adView!!.buildLoadAdConfig().withAdListener(adListener)
        adView!!.loadAd()
        Logger.log("$TAG --> Fackbook Small Banner is Loading")
    }

    fun initAdListener() {
        adListener = object : AdListener {
            override fun onError(ad: Ad?, adError: AdError?) {
                // The error message is reported only when one exists.
                adError?.errorMessage?.let { reportError(it, "GLADFromFaceBook") }
                Logger.log(
                    "$TAG --> Fackbook Small Banner Load Fail And ErrorCode is : ${adError?.errorCode} , Error Msg is : ${adError?.errorMessage}"
                )
                loadCallback?.onLoadFailed()
                isLoadSuccess = false
            }

            override fun onAdLoaded(ad: Ad) {
                // The view goes to the container before the success flag is set.
                containerCallback?.onContainerReady(adView!!)
                Logger.log("$TAG --> Fackbook Small Banner Load Success")
                isLoadSuccess = true
            }

            override fun onAdClicked(ad: Ad?) {
                // A click is ignored when no AdView exists.
                val local = adView ?: return
                clickListener?.invoke(
                    "FACEBOOK_BANNER_CLICK_COUNT",
                    "FACEBOOK_BANNER_BEGIN_BLOCK_TIME",
                    local
                )
            }

            override fun onLoggingImpression(ad: Ad) {
            }

        }

    }
}
