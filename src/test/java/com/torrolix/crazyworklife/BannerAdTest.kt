package com.torrolix.crazyworklife

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.facebook.ads.AdSettings
import com.facebook.ads.AdView
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BannerAdLoader

/**
 * The main screen's banner. Which network comes first
 * depends on where the app's one loader stands in its rotation, so the banner shown is tested with
 * a fresh loader on a plain activity: it starts at Audience Network, then type 7 (no network
 * named), then Pangle, two retries at most.
 */
@RunWith(RobolectricTestRunner::class)
class BannerAdTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val bannerView = LinearLayout(activity).also { activity.setContentView(it) }
    private val results = ArrayList<Boolean>()

    @After
    fun loadsSucceedAgain() {
        AdSettings.standInLoadsFail = false
        TTAdSdk.standInLoadsFail = false
    }

    private fun loadBanner() {
        BannerAdLoader().loadBanner(activity, bannerView, 0) { results += it }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFirstNetworksBannerShows() {
        loadBanner()
        assertEquals(listOf(true), results)
        assertTrue(bannerView.getChildAt(0) is AdView)
    }

    @Test
    fun whenItFailsTheNextNetworkInTheRotationShows() {
        AdSettings.standInLoadsFail = true
        loadBanner()
        assertEquals(listOf(true), results)
        assertEquals(1, bannerView.childCount)
        assertTrue(bannerView.getChildAt(0) !is AdView)
        // Pangle's banner takes a banner's height, not the screen's.
        assertEquals(Math.round(50 * activity.resources.displayMetrics.density), bannerView.getChildAt(0).height)
    }

    /** On the main screen itself: wherever its rotation stands, three failed tries hide the banner. */
    @Test
    fun whenEveryTryFailsTheMainScreensBannerHides() {
        AdSettings.standInLoadsFail = true
        TTAdSdk.standInLoadsFail = true
        val server = GameServer(Uri.parse(activity.getString(R.string.base_url)).port).start()
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val banner = main.findViewById<LinearLayout>(R.id.textViewScoreLabel)
            assertEquals(View.GONE, banner.visibility)
            assertTrue((0 until banner.childCount).none { banner.getChildAt(it) is AdView })
        } finally {
            awaitAppRequests()
            server.stop()
        }
    }
}
