package unnamed

import android.app.Activity

/**
 * The store's rewarded video (SdkManager starts its loading): showAdDialog shows the loaded video
 * and runs onReward when it is closed with the reward verified (code 202); a skipped one (201)
 * grants nothing.
 */
object AdDialogHelper {
    val rewardAd = RewardAdHelper()

    fun showAdDialog(activity: Activity, onReward: () -> Unit) {
        rewardAd.setListener { code ->
            if (code == rewardAd.getCompletedCode()) onReward()
        }
        rewardAd.showAd(activity)
    }
}
