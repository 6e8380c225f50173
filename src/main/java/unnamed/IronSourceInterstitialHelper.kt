/*
 * Wraps the IronSource interstitial SDK in an AdHelperBase. init registers this object as the
 * listener, initialises the SDK for interstitials and starts the first load. The SDK then reports
 * back through the callbacks here, and a ready callback marks the helper ready. show displays an
 * ad only when the SDK reports one loaded. Closing an ad clears the ready flag, starts loading the
 * next one and notifies the base listener with 0, while a show failure goes to onError.
 */
package unnamed

import android.app.Activity
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

class IronSourceInterstitialHelper : AdHelperBase(), InterstitialListener {
    override fun show(activity: Activity) {
        // When no ad is loaded, show does nothing and the caller is not told.
        if (IronSource.isInterstitialReady()) {
            Logger.log("IronSourceInterPageADHelper --> IronSource InterPage Showing")
            IronSource.showInterstitial()
        }
    }

    override fun onInterstitialAdReady() {
        setReady(true)
        Logger.log("IronSourceInterPageADHelper --> Ironsource InterPage onInterstitialAdReady")
    }

    /**
     * A failed load only logs: the ready flag stays as it was and no new load is started here.
     */
    override fun onInterstitialAdLoadFailed(error: IronSourceError?) {
        Logger.log("IronSourceInterPageADHelper --> Ironsource InterPage onInterstitialAdLoadFailed errorCode: ${error?.errorCode}" +
                "     message:${error?.errorMessage}")
    }

    override fun onInterstitialAdOpened() {
        Logger.log("IronSourceInterPageADHelper --> Ironsource InterPage onInterstitialAdOpened")
    }

    override fun onInterstitialAdClosed() {
        Logger.log("IronSourceInterPageADHelper --> Ironsource InterPage onInterstitialAdClosed")
        // State is reset before the close listener runs, so the listener sees the cleared state;
        // the next interstitial starts loading for a later show.
        setReady(false)
        IronSource.loadInterstitial()
        getListener()?.invoke(0)
    }

    override fun onInterstitialAdShowSucceeded() {
        Logger.log("IronSourceInterPageADHelper --> Ironsource InterPage onInterstitialAdShowSucceeded")
    }

    override fun onInterstitialAdShowFailed(error: IronSourceError?) {
        Logger.log("IronSourceInterPageADHelper --> Ironsource")
        // Only a non-null error reaches onError; a null error leaves just the bare log line above.
        error?.also {
            onError(it.errorMessage, "GLADFromIronSource")
            Logger.log("IronSourceInterPageADHelper --> Ironsource InterPage Show Fail And ErrorCode " +
                    "is : ${it.errorCode}, ErrorMsg is : ${it.errorMessage}")
        }
    }

    override fun onInterstitialAdClicked() {
        Logger.log("IronSourceInterPageADHelper --> Ironsource InterPage onInterstitialAdClicked")
    }

    /**
     * Must run before show. The listener is set before the SDK init so that callbacks from the
     * first load reach this object.
     */
    fun init(activity: Activity) {

        //Set the InterstitialListener:
        IronSource.setInterstitialListener(this)

        //Init the IronSource SDK:
        val appKey = "YOUR_IRONSOURCE_APP_KEY"
        IronSource.init(activity, appKey, IronSource.AD_UNIT.INTERSTITIAL)
        IronSource.loadInterstitial()
        Logger.log("IronSourceInterPageADHelper --> Ironsource InterPage Init")
    }
}
