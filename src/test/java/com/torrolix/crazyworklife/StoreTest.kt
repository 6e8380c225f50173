/*
 * Tests the store screen in Robolectric against a GameServer on the base_url's port. signIn starts
 * the server and MainActivity before each test and waits for both the token and a ready rewarded
 * ad. openStore builds StoreActivity from the main screen's started intent and waits for its three
 * rows. Claims go through the gold row's ad button, and the results are read from AppConfig.gold,
 * toasts and the row's views. Some tests stop the server and hold the port closed to make a claim
 * fail, then restart the server before retrying. stopServer resets TTAdSdk.standInUserSkipsVideo,
 * which a test may set, after each test.
 */
package com.torrolix.crazyworklife

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torrolix.crazyworklife.base.bean.store.StoreAdReward
import com.torrolix.crazyworklife.ui.dialog.NetworkErrorDialog
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import com.torrolix.crazyworklife.ui.store.activity.StoreActivity
import com.torrolix.crazyworklife.ui.store.viewmodel.StoreViewModel
import gameserver.GameServer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import unnamed.AdDialogHelper
import unnamed.AppConfig
import unnamed.ItemCountdownManager
import unnamed.RewardAdHelper
import unnamed.StoreRepository

/**
 * The store, opened from the main screen once the guest is signed in and the rewarded video has
 * loaded. Its rows are prop (0), gold (1) and diamonds (2); the server allows five claims a row.
 */
@RunWith(RobolectricTestRunner::class)
class StoreTest {
    /**
     * The application context is used for the port and for the expected error message.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The port is kept so that withPortClosed can hold it after the server stops, and the same
     * server can start on it again.
     */
    private val port = Uri.parse(app.getString(R.string.base_url)).port
    private val server = GameServer(port)
    /**
     * main is set in signIn and store in openStore, so a test must call openStore before using
     * store.
     */
    private lateinit var main: MainActivity
    private lateinit var store: StoreActivity

    /**
     * This runs before each test. The store's claim needs both the token and a loaded rewarded ad,
     * so the wait covers both.
     */
    @Before
    fun signIn() {
        server.start()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { AppConfig.iceToken.isNotEmpty() && AdDialogHelper.rewardAd.isReady() }
    }

    /**
     * The app's pending requests are awaited before the server stops. Resetting the skip flag
     * keeps a skipping test from affecting the next one.
     */
    @After
    fun stopServer() {
        awaitAppRequests()
        server.stop()
        TTAdSdk.standInUserSkipsVideo = false
    }

    /** Runs the main looper, its clock too, until [done] holds (the server answers on its own thread). */
    private fun until(done: () -> Boolean) =
        runMainLooperUntil(Duration.ofSeconds(60), Duration.ofMillis(10), done = done)

    /**
     * The store is ready only once all three rows are laid out and the gold row's progress text is
     * filled from the server.
     */
    private fun openStore() {
        main.findViewById<ImageView>(R.id.subscribe_bt_upgradeNow).performClick()
        store = Robolectric.buildActivity(StoreActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        until { rows().childCount == 3 && row<TextView>(GOLD, R.id.tv_progress_text).text.isNotEmpty() }
    }

    /**
     * The list is looked up on every call, which finds it again if the view is rebuilt.
     */
    private fun rows() = store.findViewById<RecyclerView>(R.id.storeListView)

    /**
     * This uses the child index, which matches the row's position only while every row is laid
     * out. getChildAt returns null otherwise, and the call then throws.
     */
    private fun <T : View> row(position: Int, id: Int) = rows().getChildAt(position).findViewById<T>(id)

    /**
     * Idling runs the ad show and the reward callbacks that the click posted.
     */
    private fun claimGold() {
        row<View>(GOLD, R.id.clickBtnAd).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aClaimAddsTheServersRewardAndTheRowCoolsDownThenTakesTapsAgain() {
        openStore()
        // The row's reload after the claim comes back once the row has shown its first seconds.
        ViewModelProvider(store)[StoreViewModel::class.java].rewardLiveData.observe(store) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        }
        claimGold()
        // A claim from 0 gold adds the server's 200.
        until { AppConfig.gold == 200 }
        until { row<TextView>(GOLD, R.id.tv_progress_text).text == "1/5" }
        assertEquals("Reward received: +200", ShadowToast.getTextOfLatestToast())
        // 200 ms of looper time let the countdown draw its first value into the title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The title must be exactly two spaces, digits and "s", for example "  57s", which gives
        // "57". The !! throws if the format differs.
        val secondsLeft = Regex(" {2}(\\d+)s").matchEntire(row<TextView>(GOLD, R.id.title).text)!!.groupValues[1]
        assertTrue(secondsLeft.toInt() in 1..ItemCountdownManager.SECONDS)
        // The ad button stays disabled while the cooldown runs.
        assertFalse(row<View>(GOLD, R.id.clickBtnAd).isEnabled)
        // The cooldown runs on the wall clock.
        until { row<TextView>(GOLD, R.id.title).text.isEmpty() }
        // An empty title marks the end of the cooldown, and the button takes taps again.
        assertTrue(row<View>(GOLD, R.id.clickBtnAd).isEnabled)
    }

    @Test
    fun aSkippedVideoGrantsNothing() {
        // The flag is set before the store opens, so the first video is skipped.
        TTAdSdk.standInUserSkipsVideo = true
        openStore()
        claimGold()
        // The ad reloads after the skipped show. Its result code equals the skipped code.
        until { AdDialogHelper.rewardAd.isReady() }
        assertEquals(AdDialogHelper.rewardAd.getSkippedCode(), AdDialogHelper.rewardAd.getResultCode())
        // A skip grants no gold, shows no toast and leaves the count at 0/5.
        assertEquals(0, AppConfig.gold)
        assertNull(ShadowToast.getLatestToast())
        assertEquals("0/5", row<TextView>(GOLD, R.id.tv_progress_text).text.toString())
    }

    /** A video watched to its end whose reward the network then rejects grants nothing, as a skip. */
    @Test
    fun aRejectedRewardGrantsNothing() {
        // The helper is tested on its own: the listener collects every code it delivers.
        val reward = RewardAdHelper()
        val codes = ArrayList<Int>()
        reward.setListener { codes += it }
        reward.createInteractionListener(main).run {
            // A reward that fails verification, followed by the close, must deliver exactly one
            // code, the skipped one.
            onRewardVerify(false, 0, null, 40001, "reward rejected")
            onAdClose()
        }
        assertEquals(listOf(reward.getSkippedCode()), codes)
    }

    @Test
    fun aRowAtItsTotalIsDisabled() {
        // Five claims are made straight through StoreRepository, with indexes 0 to 4. Each waits
        // for the running total of 200, 400 and so on up to 1000 before the next claim is sent.
        val claims = MutableLiveData<StoreAdReward>()
        val repository = StoreRepository(CoroutineScope(Dispatchers.Main))
        repeat(5) { index ->
            repository.storeAdReward(12, index, GOLD, claims, MutableLiveData())
            until { claims.value?.goldNum == 200 * (index + 1) }
        }
        // At 5/5 the complete button, the ad button and the progress bar are all disabled.
        openStore()
        assertEquals("5/5", row<TextView>(GOLD, R.id.tv_progress_text).text.toString())
        assertFalse(row<View>(GOLD, R.id.btn_complete).isEnabled)
        assertFalse(row<View>(GOLD, R.id.clickBtnAd).isEnabled)
        assertFalse(row<View>(GOLD, R.id.pb_progress).isEnabled)
    }

    @Test
    fun aFailedClaimShowsTheErrorDialogWhoseRetryClaimsAgain() {
        openStore()
        // Stopping the server alone is not enough. withPortClosed keeps the port closed so the
        // claim fails instead of reaching a newly started listener.
        server.stop()
        // A bound socket that does not listen keeps the port closed while the claim runs.
        withPortClosed(port) {
            claimGold()
            until { store.supportFragmentManager.findFragmentByTag("NetworkErrorDialog") != null }
        }
        val dialog = store.supportFragmentManager.findFragmentByTag("NetworkErrorDialog") as NetworkErrorDialog
        val message = dialog.requireView().findViewById<TextView>(R.id.dialog_network_error_text_message)
        // The dialog shows the app's own network error text, not a message from the server.
        assertEquals(app.getString(R.string.msg_has_network_error), message.text)
        // The server must be running again before the retry, which then claims and brings gold to
        // 200.
        server.start()
        dialog.requireView().findViewById<View>(R.id.dialog_network_error_text_button).performClick()
        until { AppConfig.gold == 200 }
    }

    @Test
    fun aClaimAnsweredAfterAFailedRefreshEmptiedTheListRebuildsIt() {
        openStore()
        server.stop()
        withPortClosed(port) {
            claimGold()
            until { store.supportFragmentManager.findFragmentByTag("NetworkErrorDialog") != null }
            // A pull to refresh, once the list's own has settled, fails too and empties the list.
            until { store.findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh() }
            // The failed refresh empties the list, so the claim answered after the retry has to
            // rebuild it.
            until { rows().childCount == 0 }
        }
        server.start()
        val dialog = store.supportFragmentManager.findFragmentByTag("NetworkErrorDialog") as NetworkErrorDialog
        dialog.requireView().findViewById<View>(R.id.dialog_network_error_text_button).performClick()
        until { AppConfig.gold == 200 }
        // The rebuilt list must have three rows again, with the gold row at 1/5.
        until { rows().childCount == 3 && row<TextView>(GOLD, R.id.tv_progress_text).text == "1/5" }
    }

    companion object {
        /**
         * GOLD is 1 because the rows are ordered prop, gold and diamonds. The value serves as the
         * child index and as the row type sent with a claim.
         */
        private const val GOLD = 1
    }
}
