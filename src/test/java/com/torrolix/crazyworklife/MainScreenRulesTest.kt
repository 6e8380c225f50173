/*
 * Checks the parts the main screen rests on, one by one: BigDecimalHelper's arithmetic and compact
 * format on decimal strings, GameProgress's reports and box requests, CountClickView's handling of
 * touches under each account status, and SkillAdapter's rows. It also checks the wheel's cooldown
 * and daily limit and the house ad's countdown against the running server. GameProgress and
 * CountClickView read shared values such as totalCount, status and the saved progress from
 * AppConfig, so each test sets these first and then calls updateDisplay or loadConfig to make the
 * widget read them again. Widgets are built on their own context instead of inside MainActivity.
 */
package com.torrolix.crazyworklife

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrolix.crazyworklife.base.bean.glad.GlAdInfo
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawReward
import com.torrolix.crazyworklife.base.bean.prop.PropInfo
import com.torrolix.crazyworklife.databinding.DialogGlAdBinding
import com.torrolix.crazyworklife.databinding.DialogLuckyDrawBinding
import com.torrolix.crazyworklife.databinding.LayoutGameProgressBinding
import com.torrolix.crazyworklife.ui.dialog.GlAdDialog
import com.torrolix.crazyworklife.ui.luckydraw.fragment.LuckyDrawFragment
import com.torrolix.crazyworklife.ui.main.adapter.SkillAdapter
import com.torrolix.crazyworklife.widget.CountClickView
import com.torrolix.crazyworklife.widget.GameProgress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppConfig
import unnamed.BigDecimalHelper
import unnamed.LuckyDrawResultDialog
import unnamed.UserDataUpdater
import unnamed.encrypt

/** The rules the main screen's jobs rest on: money, the chest progress, the wheel's draws, skill prices. */
@RunWith(RobolectricTestRunner::class)
class MainScreenRulesTest : MainScreenTestBase() {
    /**
     * The theme makes the widgets' layouts resolve the app's theme attributes when they are
     * inflated outside any activity.
     */
    private val context = ContextThemeWrapper(app, R.style.AppTheme)

    @Test
    fun moneyIsAddedPaidComparedAndShownExactly() {
        with(BigDecimalHelper) {
            assertEquals("1.5", add("0.5", "1"))
            assertEquals("200", subtract("300", "100"))
            // Values are compared by amount, not by text, so "100" and "100.0" count as equal.
            assertTrue(isGreaterOrEqual("100", "100.0"))
            assertFalse(isGreaterOrEqual("99.99", "100"))
            assertEquals("600", absoluteDifference("0", "600"))
            assertEquals("500", multiplyToString("1", 500))
            // The quotient keeps three decimals: 1000 / 4 gives "250.000".
            assertEquals("250.000", divideToString("1000", 4))
            assertEquals(0.999f, divideToFloat("999", "1000"))
        }
        // Below 1000 a value is shown whole ("0.4" becomes "0"); above that it gets K, M or B with
        // two decimals, so 1234567 becomes 1.23M.
        assertEquals(
            listOf("0", "999", "1.50K", "1.23M", "2.00B"),
            listOf("0.4", "999", "1500", "1234567", "2000000000").map(BigDecimalHelper::formatCompact)
        )
    }

    @Test
    fun theProgressBarReportsEveryStepAndAtItsMaximumCompletesOrAsksForTheBox() {
        AppConfig.totalCount = "1000"
        val reports = mutableListOf<Pair<String, Boolean>>()
        var acquires = 0
        val bar = GameProgress(context)
        bar.setResultListener { progress, full -> reports += progress to full }
        bar.setRequestAcquire { acquires++ }
        bar.updateDisplay()
        val shown = LayoutGameProgressBinding.bind(bar.getChildAt(0)).valueText

        bar.addNumber("499")
        bar.addNumber("1")
        bar.addNumber("499")
        // 499 + 1 + 499 = 999, shown against the 1.00K maximum.
        assertEquals("999/1.00K", shown.text)
        // The maximum, 500 past the last report: more than a tenth of it, so it reports full.
        bar.addNumber("1")
        // Reports went out at 500 and at the 1000 maximum, and only the one at the maximum is
        // marked full.
        assertEquals(listOf("500" to false, "1000" to true), reports)
        bar.addNumber("5")
        // Adding 5 at the maximum leaves the stored progress capped at 1000.
        assertEquals("1000", AppConfig.tempProgress())

        // The maximum just after a report: the box is asked for at once.
        bar.updateDisplay()
        // The last report is placed at 950, so reaching 1000 is only 50 past it, which is less
        // than a tenth (100) of the maximum.
        AppConfig.setTempProgress("950")
        AppConfig.saveProgress("950")
        bar.addNumber("50")
        // In that case the bar asks for the box directly, instead of sending a third report.
        assertEquals(1, acquires)
        assertEquals(2, reports.size)

        // No maximum yet: the money is kept but nothing is shown or reported.
        AppConfig.totalCount = "0"
        bar.updateDisplay()
        bar.addNumber("700")
        // The label keeps its last text, and no report is made.
        assertEquals("1.00K/1.00K", shown.text)
        assertEquals(2, reports.size)
    }

    @Test
    fun theWorkerCountsTapsApartUpToAQuarterOfTheChestUnlessBlockedOrDisabled() {
        val counter = CountClickView(context)
        val heard = mutableListOf<String>()
        // Each accepted tap adds 1 to the counter, so progress moves toward the maximum.
        counter.setClickListener { heard += "tap"; counter.appendNumber("1") }
        counter.setBlockedListener { heard += "blocked" }
        counter.setDisabledListener { heard += "disabled" }
        counter.setCompleteListener { heard += "full" }
        // As a parent delivers a gesture: the rest of it only if the view took its start.
        fun touch(down: Long) {
            if (counter.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))) {
                counter.onTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 0f, 0f, 0))
            }
        }
        // With a maximum of 8, a quarter is 2 taps.
        AppConfig.totalCount = "8"

        AppConfig.status = 2
        // loadConfig must follow every status change, because the view only reads the status
        // through it.
        counter.loadConfig()
        touch(1000)
        AppConfig.status = 3
        counter.loadConfig()
        // Status 2 leads to "blocked" and status 3 to "disabled"; neither of these counts as a
        // tap.
        touch(2000)
        AppConfig.status = 1
        counter.loadConfig()
        touch(3000)
        touch(3100)
        touch(3200)
        touch(3300)
        // At status 1, four touches 100 ms apart yield two taps and one full report, and nothing
        // more is heard.
        assertEquals(listOf("blocked", "disabled", "tap", "tap", "full"), heard)
    }

    @Test
    fun afterADrawTheWheelCoolsDownAndOnceTheDaysDrawsAreUsedItStaysShut() {
        // Four draws are used on the server beforehand, so the screen opens showing 4 of 5.
        onTheServer { repeat(4) { ask<LuckyDrawReward?> { getLuckyDrawReward(0, it, MutableLiveData()) } } }
        startMain()
        click(binding.rightIcon)
        val views = DialogLuckyDrawBinding.bind(shown<LuckyDrawFragment>(LuckyDrawFragment.FRAGMENT_TAG).requireView())
        assertEquals(app.getString(R.string.lucky_draw_tv, 4, 5), views.textLabel.text)
        assertTrue(views.imageArrow.isEnabled)

        click(views.imageArrow)
        untilLater { ShadowDialog.getLatestDialog() is LuckyDrawResultDialog }
        // After the fifth draw the label becomes a cooldown in seconds, and the arrow stays
        // disabled.
        untilLater { views.textLabel.text.trim().endsWith("s") }
        assertFalse(views.imageArrow.isEnabled)
        // When the cooldown ends, the label shows all 5 of 5 draws used, and the arrow stays shut
        // for the rest of the day.
        untilLater { views.textLabel.text == app.getString(R.string.lucky_draw_tv, 5, 5) }
        assertFalse(views.imageArrow.isEnabled)
        assertFalse(binding.cornerIcon.isShown)
    }

    @Test
    fun aSkillRowCanBeTappedOnlyWhileItsPriceIsHeldAndTheTopLevelShowsMax() {
        // The money is 150 at binding time, enough for the first price of 100 but not the second
        // of 200.
        UserDataUpdater.setMoneyText("150")
        val adapter = SkillAdapter(mutableListOf(
            PropInfo(1, 1, 1, "100".encrypt()),
            PropInfo(2, 2, 2, "200".encrypt()),
            PropInfo(3, 3, 20, "0".encrypt(), maxLevel = true),
        ))
        val list = RecyclerView(context).also { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter }
        // The holders are created and bound by hand because the list is never laid out.
        val holders = List(3) { adapter.createViewHolder(list, adapter.getItemViewType(it)) }
        holders.forEachIndexed { position, holder -> adapter.onBindViewHolder(holder, position) }
        fun BaseViewHolder.canTap() = getView<View>(R.id.layout_upgrade).isEnabled
        // Only the row priced at 100 can be tapped, and the top-level row never can.
        assertEquals(listOf(true, false, false), holders.map { it.canTap() })
        assertEquals(app.getString(R.string.title_button_max_lelve), holders[2].getView<TextView>(R.id.button_upgrade).text)
        assertEquals(View.GONE, holders[2].getView<View>(R.id.iv_money).visibility)

        // More money: the row's refresh after a money change lets it be tapped.
        UserDataUpdater.setMoneyText("250")
        // A bind with the payload 1001 checks the row again against the new money: 250 ≥ 200, so
        // it becomes tappable.
        adapter.onBindViewHolder(holders[1], 1, mutableListOf(1001))
        assertTrue(holders[1].canTap())

        // The top-level row's view, recycled for a row below the top, shows the money icon again.
        adapter.onBindViewHolder(holders[2], 0)
        assertEquals(View.VISIBLE, holders[2].getView<View>(R.id.iv_money).visibility)
        // Binding position 0 brings back the money icon and the price of 100.
        assertEquals("100", holders[2].getView<TextView>(R.id.button_upgrade).text)
    }

    @Test
    fun theHouseAdThatTheServerOffersPopsUpAtStartAndClosesOnlyAfterItsCountdown() {
        // The ad image is served from the app's own base URL, so the test server answers the
        // request for it.
        server.houseAd = GlAdInfo(adUrl = app.getString(R.string.base_url) + "files/0", jumpUrl = "https://example.com/")
        startMain()
        val views = DialogGlAdBinding.bind(shown<GlAdDialog>("GlAdDialog").requireView())
        // The close icon is hidden while the countdown runs.
        assertFalse(views.imageIcon.isShown)

        // After 3 seconds the title is shown but the close icon is still hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(views.textTitle.isShown)
        assertFalse(views.imageIcon.isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // After 7 seconds in all the close icon appears, and clicking it removes the dialog.
        assertTrue(views.imageIcon.isShown)
        click(views.imageIcon)
        until { main.supportFragmentManager.findFragmentByTag("GlAdDialog") == null }
    }
}
