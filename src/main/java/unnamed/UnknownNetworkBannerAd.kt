package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Banner types 3, 5, 6 and 7 of BannerAdLoader's rotation: the code names no network for them,
 * so a load finds no ad. The failure comes on the main looper, as a network's answer would, so
 * that it reaches the load callback BannerAdLoader sets after starting the load.
 */
class UnknownNetworkBannerAd : BannerAdBase() {
    /** A banner that never shows is never clicked. */
    fun setClickListener(action: (String, String, View) -> Unit) {}

    fun loadBanner(activity: Activity) {
        Handler(Looper.getMainLooper()).post { loadCallback?.onLoadFailed() }
    }
}

typealias Type3BannerAd = UnknownNetworkBannerAd
typealias Type5BannerAd = UnknownNetworkBannerAd
typealias Type6BannerAd = UnknownNetworkBannerAd
typealias Type7BannerAd = UnknownNetworkBannerAd
