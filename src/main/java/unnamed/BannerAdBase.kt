package unnamed

import android.view.ViewGroup

/**
 * The banners' base: a loaded banner hands its view to the container callback, a failed one tells
 * the load callback. BannerAdLoader sets both after it has started the load.
 */
abstract class BannerAdBase {
    var isLoadSuccess = false

    var loadCallback: AdLoadCallback? = null
        private set

    var containerCallback: AdContainerCallback? = null
        private set

    fun setLoadCallback(callback: AdLoadCallback) {
        loadCallback = callback
    }

    fun setContainerCallback(callback: AdContainerCallback) {
        containerCallback = callback
    }

    fun reportError(msg: String, source: String) {
        Logger.log("$source banner error ---> $msg")
    }

    interface AdContainerCallback {
        fun onContainerReady(containerView: ViewGroup)
    }

    interface AdLoadCallback {
        fun onLoadFailed()
    }
}
