package unnamed

import android.app.Activity

/** An interstitial helper that loads through initAdLoader and retries through reloadWithRetry. */
abstract class InterPageAdHelper : AdHelperBase() {
    abstract fun initAdLoader(activity: Activity)

    abstract fun reloadWithRetry(activity: Activity)
}
