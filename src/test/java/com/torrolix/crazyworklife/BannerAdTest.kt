package com.torrolix.crazyworklife

import android.app.Activity
import android.os.Looper
import android.widget.LinearLayout
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.facebook.ads.AdSettings
import com.facebook.ads.AdView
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
 * The main screen's banner, loaded as MainActivity's initBannerAd asks for it (AdManager is
 * BannerAdLoader), into a banner view on a plain activity: a fresh loader starts its rotation at
 * Audience Network, then type 7 (no network named), then Pangle, two retries at most.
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
    }

    @Test
    fun whenEveryTryFailsNoBannerShowsAndTheCallerHearsSo() {
        AdSettings.standInLoadsFail = true
        TTAdSdk.standInLoadsFail = true
        loadBanner()
        assertEquals(listOf(false), results)
        assertEquals(0, bannerView.childCount)
    }
}
