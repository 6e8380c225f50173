/*
 * Picks one banner ad type at a time from a rotating order list, loads it into a given layout, and
 * on failure retries with the next type. loadBanner takes the next known code from pendingOrder,
 * builds or reuses the matching banner object, and starts its load. Two listeners are then
 * attached: one places the ready ad view into the layout and reports true, and the other calls
 * loadBanner again with a higher retry count or reports false. pendingOrder is kept between calls,
 * so each call moves the rotation on.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class BannerAdLoader {
    
    /**
     * Working copy of defaultOrder; each loadBanner call removes the entry it used, and an empty
     * list is refilled from defaultOrder.
     */
    private var pendingOrder: ArrayList<Int>? = null
    /**
     * Banner picked by the latest loadBanner call, or null when that call picked none.
     */
    private var currentBanner: BannerAdBase? = null
    private var facebookBanner: FacebookBannerAd? = null
    private var type3Banner: Type3BannerAd? = null
    private var pangleBanner: PangleBannerAd? = null
    private var type5Banner: Type5BannerAd? = null
    private var type6Banner: Type6BannerAd? = null
    private var type7Banner: Type7BannerAd? = null
    
    /**
     * Puts the ready ad view into the layout, replacing any earlier child, and reports success to
     * the caller.
     */
    private class BannerLoadSuccessListener(
        private val layout: LinearLayout,
        private val callback: ((Boolean) -> Unit)?
    ) : BannerAdBase.AdContainerCallback {
        
        override fun onContainerReady(containerView: ViewGroup) {
            Logger.log("load ad small banner success")
            if (layout.childCount >= 1) {
                layout.removeAllViews()
            }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layout.addView(containerView, params)
            callback?.invoke(true)
        }
    }

    /**
     * Tries the next type while retryCount is at most 1; starting at 0, the calls run with counts
     * 0, 1 and 2, so at most three types are tried before the callback gets false.
     */
    private class BannerRetryListener(
        private val retryCount: Int,
        private val loader: BannerAdLoader,
        private val activity: Activity,
        private val layout: LinearLayout,
        private val callback: ((Boolean) -> Unit)?
    ) : BannerAdBase.AdLoadCallback {

        override fun onLoadFailed() {
            Logger.log("load ad small banner failed")
            if (retryCount <= 1) {
                loader.loadBanner(activity, layout, retryCount + 1, callback)
            } else {
                callback?.invoke(false)
            }
        }
    }
    
    companion object {
        /**
         * Created once on first use, under a lock; getInstance always returns this same loader.
         */
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BannerAdLoader() }
        
        /**
         * Rotation codes, tried from the front; codes other than 1 and 3 to 7 are skipped by
         * loadBanner.
         */
        var defaultOrder: ArrayList<Int> = arrayListOf(
            1, 7, 4, 5, 3, 6
        )
        
        fun getInstance(): BannerAdLoader {
            return instanceHolder.value
        }
    }
    
    private fun loadType5Banner(activity: Activity): BannerAdBase {
        initType5Banner()
        type5Banner?.loadBanner(activity)
        // initType5Banner has just assigned a new instance, so the non-null assertion holds here.
        return type5Banner!!
    }
    
    /**
     * Unlike the other types, reuses one instance once it exists, but sets the click listener
     * again on every call.
     */
    private fun loadType6Banner(activity: Activity): BannerAdBase? {
        if (type6Banner == null) {
            type6Banner = Type6BannerAd()
        }
        type6Banner?.let {
            it.setClickListener { clickCountKey, blockTimeKey, view ->
                onEvent(clickCountKey, blockTimeKey, view)
            }
            it.loadBanner(activity)
        }
        return type6Banner
    }
    
    private fun loadFacebookBanner(activity: Activity): BannerAdBase {
        initFacebookBanner()
        facebookBanner?.loadBanner(activity)
        return facebookBanner!!
    }
    
    private fun loadType3Banner(activity: Activity): BannerAdBase {
        initType3Banner()
        type3Banner?.loadBanner(activity)
        return type3Banner!!
    }
    
    private fun loadType7Banner(activity: Activity): BannerAdBase {
        initType7Banner()
        type7Banner?.loadBanner(activity)
        return type7Banner!!
    }
    
    private fun loadPangleBanner(activity: Activity): BannerAdBase {
        initPangleBanner()
        pangleBanner?.loadBannerAd(activity)
        return pangleBanner!!
    }
    
    /**
     * Takes the first known code from pendingOrder, loads that type, removes the code and wires
     * the result listeners; any exception reports false with no retry. Example: with pendingOrder
     * [1, 7, 4, 5, 3, 6] and code 1 enabled, the banner for code 1 loads and the list becomes [7,
     * 4, 5, 3, 6].
     */
    fun loadBanner(
        activity: Activity,
        flSmallLayout: LinearLayout,
        retryCount: Int,
        callback: ((Boolean) -> Unit)?
    ) {
        try {
            if (pendingOrder == null) {
                pendingOrder = ArrayList(defaultOrder)
            }
            val order = pendingOrder!!
            
            // order and pendingOrder are the same list, so this refill also refills order before
            // the scan.
            if (order.isEmpty()) {
                pendingOrder!!.addAll(defaultOrder)
            }
            
            var position = 0
            // Cleared so a banner from an earlier call is not reused when this scan picks nothing.
            currentBanner = null
            run {
                // Unknown codes are skipped. The first known code ends the scan even when its type
                // is disabled; currentBanner then stays null and the try counts as a failed load.
                for ((index, item) in order.withIndex()) {
                    position = index
                    when (item) {
                        1 -> {
                            if (isTypeEnabled(1)) {
                                currentBanner = loadFacebookBanner(activity)
                            }
                            return@run
                        }
                        
                        3 -> {
                            if (isTypeEnabled(3)) {
                                currentBanner = loadType3Banner(activity)
                            }
                            return@run
                        }
                        
                        4 -> {
                            if (isTypeEnabled(4)) {
                                currentBanner = loadPangleBanner(activity)
                            }
                            return@run
                        }
                        
                        5 -> {
                            if (isTypeEnabled(5)) {
                                currentBanner = loadType5Banner(activity)
                            }
                            return@run
                        }
                        
                        6 -> {
                            currentBanner = loadType6Banner(activity)
                            return@run
                        }
                        
                        7 -> {
                            currentBanner = loadType7Banner(activity)
                            return@run
                        }
                    }
                }
            }
            // Drop the chosen type so the next call moves on to the following one
            pendingOrder!!.removeAt(position)
            
            currentBanner?.setContainerCallback(BannerLoadSuccessListener(flSmallLayout, callback))
            currentBanner?.setLoadCallback(BannerRetryListener(retryCount, this, activity, flSmallLayout, callback))
            // With no banner picked, the failure path runs at once, so the next code in the
            // rotation is tried under the same retry limit.
            if (currentBanner == null) BannerRetryListener(retryCount, this, activity, flSmallLayout, callback).onLoadFailed()
        } catch (exception: Exception) {
            Logger.log("load ad banner error ---> ${exception.message}")
            callback?.invoke(false)
        }
    }

    /**
     * Each init drops the old instance and builds a new one whose clicks go to onEvent, so every
     * load of codes 1, 3, 4, 5 and 7 uses a fresh object.
     */
    private fun initType5Banner() {
        type5Banner = null
        type5Banner = Type5BannerAd().apply {
            setClickListener { clickCountKey, blockTimeKey, view ->
                onEvent(clickCountKey, blockTimeKey, view)
            }
        }
    }
    
    private fun initFacebookBanner() {
        facebookBanner = null
        facebookBanner = FacebookBannerAd().apply {
            setClickListener { clickCountKey, blockTimeKey, view ->
                onEvent(clickCountKey, blockTimeKey, view)
            }
        }
    }
    
    private fun initType3Banner() {
        type3Banner = null
        type3Banner = Type3BannerAd().apply {
            setClickListener { clickCountKey, blockTimeKey, view ->
                onEvent(clickCountKey, blockTimeKey, view)
            }
        }
    }
    
    private fun initType7Banner() {
        type7Banner = null
        type7Banner = Type7BannerAd().apply {
            setClickListener { clickCountKey, blockTimeKey, view ->
                onEvent(clickCountKey, blockTimeKey, view)
            }
        }
    }
    
    private fun initPangleBanner() {
        pangleBanner = null
        pangleBanner = PangleBannerAd().apply {
            setOnAdClickAction { clickCountKey, blockTimeKey, view ->
                onEvent(clickCountKey, blockTimeKey, view)
            }
        }
    }
    
    private fun onEvent(clickCountKey: String, blockTimeKey: String, view: View) {
        // Ad events are ignored.
    }
    
    /**
     * Consulted only for codes 1, 3, 4 and 5.
     */
    private fun isTypeEnabled(adType: Int): Boolean {
        return AdTypeConfig.isEnabled(adType)
    }
}
