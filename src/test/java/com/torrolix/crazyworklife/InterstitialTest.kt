package com.torrolix.crazyworklife

import com.torrolix.crazyworklife.base.bean.user.MoneyBen
import com.torrolix.crazyworklife.ui.dialog.AcquireGiftDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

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
}
