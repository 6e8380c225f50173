/*
 * Loads and shows the "Interstitial_Android" Unity Ads placement and turns SDK callbacks into the
 * helper's ready flag, retry count, result code and error. initAdLoader initializes the SDK when
 * needed, and initialization completing leads to loadAds. A load of this placement marks the
 * helper ready and clears the retry count. When showing starts, ready is cleared and the next load
 * begins. When showing completes, a result code is stored and the registered listener is told.
 * Init and load failures go through reloadWithRetry, which either retries or waits ten minutes.
 */
package unnamed

import android.app.Activity
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityInterstitialHelper : InterPageAdHelper() {
    /**
     * Each field holds the listener built by the latest call that set it; the next call replaces
     * the reference.
     */
    private var initListener: IUnityAdsInitializationListener? = null
    private var loadListener: IUnityAdsLoadListener? = null
    private var showListener: IUnityAdsShowListener? = null

    override fun initAdLoader(activity: Activity) {
        Logger.log("UnityInterPageADHelper --> initAdLoader")
        // When the SDK is already initialized, no init listener is built and loading starts at
        // once.
        if (UnityAds.isInitialized()) {
            loadAds(activity)
        } else {
            // Listeners are created for each call, so they hold the activity passed this time.
            initListener = createInitListener(activity)
            UnityAds.initialize(
                activity,
                "YOUR_UNITY_GAME_ID",
                initListener
            )
        }
    }

    private fun loadAds(activity: Activity) {
        Logger.log("UnityInterPageADHelper   -->   loadAds")
        loadListener = createLoadListener(activity)
        // The outcome arrives only through loadListener; readiness is set there, not here.
        UnityAds.load("Interstitial_Android", loadListener)
    }

    /**
     * 展示广告
     */
    override fun show(activity: Activity) {
        Logger.log("UnityInterPageADHelper --> unity reward showing")
        // A fresh show listener per call captures this activity, which the reload started at show
        // start uses.
        showListener = createShowListener(activity)
        UnityAds.show(
            activity,
            "Interstitial_Android",
            showListener
        )
    }

    private fun createInitListener(activity: Activity) =
        object : IUnityAdsInitializationListener {
            override fun onInitializationComplete() {
                Logger.log("UnityInterPageADHelper   -->   onInitializationComplete")
                loadAds(activity)
            }

            override fun onInitializationFailed(
                error: UnityAds.UnityAdsInitializationError?,
                message: String?
            ) {
                Logger.log("UnityInterPageADHelper   onInitializationFailed  --> $message")
                // Each init failure raises the count by two, once here and once in retryOrReset.
                // From 0 it reaches 2, which is below 3, so it retries; the next failure makes it
                // 4 and starts the countdown instead.
                setRetryCount(getRetryCount() + 1)
                reloadWithRetry(activity)
            }
        }

    private fun createLoadListener(activity: Activity) =
        object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String?) {
                Logger.log("Unity --> onUnityAdsAdLoaded $placementId")
                // Loads reported for other placement ids leave ready and the retry count
                // unchanged.
                if (placementId == "Interstitial_Android") {
                    setReady(true)
                    setRetryCount(0)
                }
            }

            override fun onUnityAdsFailedToLoad(
                placementId: String?,
                error: UnityAds.UnityAdsLoadError?,
                message: String?
            ) {
                // Counts the same way as an init failure, two per failure, so a second failed load
                // in a row starts the ten-minute countdown.
                setRetryCount(getRetryCount() + 1)
                reloadWithRetry(activity)
            }
        }

    private fun createShowListener(activity: Activity) =
        object : IUnityAdsShowListener {
            override fun onUnityAdsShowClick(placementId: String?) {
                Logger.log("UnityInterPageADHelper --> onUnityAdsShowClick")
            }

            override fun onUnityAdsShowComplete(
                placementId: String?,
                state: UnityAds.UnityAdsShowCompletionState?
            ) {
                Logger.log("UnityInterPageADHelper --> onUnityAdsShowComplete")
                // SKIPPED stores 201 and COMPLETED stores 202. Any other state leaves the earlier
                // resultCode in place.
                if (state == UnityAds.UnityAdsShowCompletionState.SKIPPED) {
                    onSuccess(
                        getSkippedCode(),
                        "GLADFromUnity"
                    )
                }
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    onSuccess(
                        getCompletedCode(),
                        "GLADFromUnity"
                    )
                }
                // Invokes the listener with the last stored code, which may come from an earlier
                // show. Nothing is invoked while resultCode is still null.
                getResultCode()?.let { getListener()?.invoke(it) }
            }

            override fun onUnityAdsShowFailure(
                placementId: String?,
                error: UnityAds.UnityAdsShowError?,
                message: String?
            ) {
                Logger.log("UnityInterPageADHelper --> onUnityAdsShowFailure")
                // With a null error, only the log above runs and nothing is stored. Otherwise the
                // stored value is the error's enum ordinal. No reload follows a show failure.
                error?.let {
                    onError(
                        it.ordinal,
                        "GLADFromUnity"
                    )
                    Logger.log("UnityInterPageADHelper --> unity load fail : errorCode --> ${it.ordinal}")
                }
            }

            override fun onUnityAdsShowStart(placementId: String?) {
                Logger.log("UnityInterPageADHelper --> onUnityAdsShowStart")
                // Ready drops as soon as showing starts. The reload below adds one to the retry
                // count and, while the count stays below 3, calls initAdLoader to load the next
                // ad.
                setReady(false)
                reloadWithRetry(activity)
            }
        }

    override fun reloadWithRetry(activity: Activity) {
        // The reset branch runs after the countdown has set the count to 0. Calling
        // reloadWithRetry again therefore raises the count to 1, cancels the finished countdown
        // job and retries through initAdLoader.
        retryOrReset({ initAdLoader(activity) }, { reloadWithRetry(activity) })
    }
}
