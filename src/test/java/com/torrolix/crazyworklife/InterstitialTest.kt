package com.torrolix.crazyworklife

import android.app.Activity
import android.os.Looper
import com.applovin.mediation.ads.MaxInterstitialAd
import com.torrolix.crazyworklife.base.bean.user.MoneyBen
import com.torrolix.crazyworklife.ui.dialog.AcquireGiftDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.IronSourceInterstitialHelper
import unnamed.MaxInterstitialHelper

/**
 * A box won shows an interstitial, seen in the app's log as its network's show callback. The
 * networks' helpers last the whole run, so the first one ready depends on the tests before: Pangle,
 * or MAX while Pangle waits out failed loads; both log their show.
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialTest : MainScreenTestBase() {
    private val showCallback = Regex("TTAdNativeInterPageADHelper --> onAdShow|Applovin  ---> onAdDisplayed")

    /** The player fills the bar and sees the box won; how many interstitials showed meanwhile. */
    private fun winABox(): Int {
        onTheServer { ask<MoneyBen?> { submitProgress("999", "0", false, it) } }
        startMain()
        tap()
        shown<AcquireGiftDialog>("AcquireBoxDialog")
        return ShadowLog.getLogsForTag("CrazyWorkLife").count { showCallback.containsMatchIn(it.msg) }
    }

    @Test
    fun aBoxWonShowsTheInterstitialOfOneNetwork() {
        assertEquals(1, winABox())
    }

    @Test
    fun noInterstitialWhenTheServerSaysAdsAreOff() {
        server.admoDisable = true
        assertEquals(0, winABox())
    }

    /** While MAX has no ad to fill, it is asked again after 2, then 4 seconds, not every second. */
    @Test
    fun aFailedLoadIsTriedAgainLaterEachTime() {
        MaxInterstitialAd.standInLoadsFail = true
        try {
            MaxInterstitialHelper().initAdLoader(Robolectric.buildActivity(Activity::class.java).setup().get())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        } finally {
            MaxInterstitialAd.standInLoadsFail = false
        }
        assertEquals(3, ShadowLog.getLogsForTag("CrazyWorkLife").count { it.msg.contains("Applovin  ---> onAdLoadFailed") })
    }

    /** An ironSource interstitial shown and closed is followed by the next one, which shows too. */
    @Test
    fun afterAnIronSourceInterstitialClosesTheNextOneShows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ironSource = IronSourceInterstitialHelper().apply { init(activity) }
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idle()
            ironSource.show(activity)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, ShadowLog.getLogsForTag("CrazyWorkLife").count { it.msg.contains("InterPage onInterstitialAdShowSucceeded") })
    }
}
