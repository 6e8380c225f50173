package unnamed

import android.app.Activity
import android.view.ViewGroup

/**
 * The ad SDKs and the banner as the main screen calls them. The ad networks join with the ads
 * (issue 11: SdkInitializer's SDKs, BannerAdLoader's rotation); until then there is none to start
 * or to load a banner from, so loadBanner reports the failure and the banner stays hidden.
 */
object SdkManager {
    fun init(activity: Activity) {}
}

class AdManager private constructor() {
    fun loadBanner(activity: Activity, container: ViewGroup, adType: Int, onFail: () -> Unit) {
        onFail()
    }

    companion object {
        private val manager by lazy { AdManager() }

        fun getInstance(): AdManager = manager
    }
}
