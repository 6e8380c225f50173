/*
 * Drives MainActivity end to end under Robolectric against the GameServer that MainScreenTestBase
 * starts on the app's port, with one test per job of the main screen. A test first sets the
 * server's state, either through its fields or through onTheServer's requests made with the
 * guest's token, then calls startMain, acts through click, tap or hand-made touch events, and
 * finally checks both the views and what ask reads back from the server. Server state has to be
 * set before startMain, because the screen only reads it while signing in. Dialog views are read
 * only after shown has waited for their fragment to be resumed, so the views exist when a binding
 * is made from them. until runs the looper on real time alone; untilLater also moves the looper's
 * clock on, so animations, countdowns and delayed list layouts can finish.
 */
package com.torrolix.crazyworklife

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.torrolix.crazyworklife.base.bean.box.AcquireBox
import com.torrolix.crazyworklife.base.bean.box.OpenBoxReward
import com.torrolix.crazyworklife.base.bean.box.UserBoxBean
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawBean
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawReward
import com.torrolix.crazyworklife.base.bean.prop.PropLevelBean
import com.torrolix.crazyworklife.base.bean.user.MoneyBen
import com.torrolix.crazyworklife.databinding.DialogAcquireGiftBinding
import com.torrolix.crazyworklife.databinding.DialogGameGiftBinding
import com.torrolix.crazyworklife.databinding.DialogHintBinding
import com.torrolix.crazyworklife.databinding.DialogLuckyDrawBinding
import com.torrolix.crazyworklife.databinding.DialogNetworkErrorBinding
import com.torrolix.crazyworklife.databinding.DialogOpenGiftBinding
import com.torrolix.crazyworklife.databinding.DialogSettingBinding
import com.torrolix.crazyworklife.databinding.DialogShowRewardBinding
import com.torrolix.crazyworklife.databinding.DialogUpdateBinding
import com.torrolix.crazyworklife.databinding.FragmentGiftOpenBinding
import com.torrolix.crazyworklife.databinding.FragmentGiftRecordBinding
import com.torrolix.crazyworklife.databinding.LayoutTitleViewBinding
import com.torrolix.crazyworklife.ui.dialog.AcquireGiftDialog
import com.torrolix.crazyworklife.ui.dialog.HintDialog
import com.torrolix.crazyworklife.ui.dialog.NetworkErrorDialog
import com.torrolix.crazyworklife.ui.dialog.OpenGiftDialog
import com.torrolix.crazyworklife.ui.dialog.UpdateDialog
import com.torrolix.crazyworklife.ui.game.fragment.GameGiftDialog
import com.torrolix.crazyworklife.ui.game.fragment.GiftOpenFragment
import com.torrolix.crazyworklife.ui.game.fragment.GiftRecordFragment
import com.torrolix.crazyworklife.ui.luckydraw.fragment.LuckyDrawFragment
import com.torrolix.crazyworklife.ui.exchange.activity.ExchangeListActivity
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import com.torrolix.crazyworklife.ui.main.adapter.SkillAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToneGenerator
import unnamed.AppConfig
import unnamed.EventCenter
import unnamed.GameManager
import unnamed.LuckyDrawResultDialog
import unnamed.MenuDialog
import unnamed.RewardKind
import unnamed.SignRewardDialog
import unnamed.decrypt

/** Each job of the main screen, from its button to what the user sees and what the server keeps. */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest : MainScreenTestBase() {

    /**
     * Reads the user's stored boxes from the server and turns treasureIds into text with decrypt,
     * so it can be compared with lists such as "[1]" or "[]".
     */
    private fun serverBoxes() = ask<UserBoxBean?> { getUserBox(it, MutableLiveData()) }!!.treasureIds.decrypt()

    /**
     * One acquireUserBox request stores one more box on the server; the tests call it inside
     * onTheServer so that it carries the guest's token.
     */
    private fun acquireOnTheServer() = ask<AcquireBox?> { acquireUserBox(it, MutableLiveData()) }

    /**
     * Only positions that already have a bound view holder are kept, so the size counts rows that
     * are laid out; tests wait on it because a list fills only after its request answers and a
     * layout pass runs.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }

    @Test
    fun tapsEarnMoneyUntilAQuarterOfTheChestThenTheHintSaysTheChestsAreFull() {
        startMain()
        assertTrue(tap())
        // The first tap adds 1 to both the money and the progress, and the 1000 maximum is shown
        // in compact form as 1.00K.
        assertEquals("1", money())
        assertEquals("1/1.00K", progressText())

        // 1 + 249 = 250 taps, which is a quarter of the 1000 maximum; the worker then reports full
        // and the hint about full storage has to be shown.
        repeat(249) { tap() }
        val hint = shown<HintDialog>("HintDialog")
        assertEquals(app.getString(R.string.hint_storage_full), DialogHintBinding.bind(hint.requireView()).textMessage.text)
        // The worker no longer takes the DOWN event, so tap returns false and sends no UP.
        assertFalse(tap())
    }

    @Test
    fun anAccountAtItsTapLimitCannotTapAndTheHintSaysSo() {
        // Set before startMain so that the sign-in answer carries it; status 2 is the value under
        // which CountClickView calls its blocked listener, as the rules test shows.
        server.accountStatus = 2
        startMain()
        // The very first touch is refused.
        assertFalse(tap())
        val hint = shown<HintDialog>("HintDialog")
        assertEquals(app.getString(R.string.hint_tap_limit), DialogHintBinding.bind(hint.requireView()).textMessage.text)
    }

    @Test
    fun fillingTheProgressBarAcquiresABoxAndOffersToOpenItAndClosingTheOfferGoesOn() {
        // Seeds the server with progress 999 and money 0, so a single tap in the app reaches the
        // 1000 maximum.
        onTheServer { ask<MoneyBen?> { submitProgress("999", "0", false, it) } }
        startMain()
        assertEquals("999/1.00K", progressText())

        tap()
        val dialog = shown<AcquireGiftDialog>("AcquireBoxDialog")
        // The chest icon appears once the acquired box is stored, and that is also when the bar
        // has been reset.
        until { binding.chestIcon.isShown }
        assertEquals("0/1.00K", progressText())
        // Box id 1 is now held on the server, and the server's progress is back to 0 as well.
        assertEquals("[1]", serverBoxes())
        assertEquals(0, serverUser().user.nowPercent)

        // Closing the offer sets the game going again: its income comes.
        val money = money()
        click(DialogAcquireGiftBinding.bind(dialog.requireView()).closeButton)
        // Moving the clock on by one AUTO_INCOME_MS lets one round of automatic income run after
        // the dialog closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameManager.AUTO_INCOME_MS))
        assertNotEquals(money, money())
    }

    @Test
    fun confirmingOpensEveryStoredBoxThenTheRewardShowsAndTheBalancesRise() {
        // Sets a bound account before the screen starts, so it signs in as a bound user.
        signedIn()
        // Two boxes are stored before the screen starts, so neither of them comes from play in the
        // app.
        onTheServer { repeat(2) { acquireOnTheServer() } }
        startMain()
        // Opens the box offer from the side icon and presses confirm.
        fun confirm() {
            click(binding.sideIcon)
            val dialog = shown<AcquireGiftDialog>("AcquireBoxDialog")
            click(DialogAcquireGiftBinding.bind(dialog.requireView()).confirmLayout)
        }
        // The first confirm learns of the stored boxes; the second opens them one after another.
        confirm()
        until { binding.chestIcon.isShown }
        // Waits out the debounce; without it the second click on the side icon would be ignored.
        later()
        confirm()

        val gift = shown<OpenGiftDialog>("OpenGiftDialog")
        // Waits until both boxes are opened: the gold reaches 100 over the two boxes, and the
        // chest icon hides because no box is left.
        until { gold() == "100" && !binding.chestIcon.isShown }
        assertEquals("+1", DialogOpenGiftBinding.bind(gift.requireView()).tvLeftReward.text)
        // The diamonds reach 2 across the two opened boxes.
        assertEquals("2", diamonds())
        // The server's box list is empty after opening.
        assertEquals("[]", serverBoxes())
        assertEquals(100, serverUser().user.goldNum)
    }

    @Test
    fun theGiftDialogListsTheUnopenedBoxesAndTheOpenedOnesAndOpensABox() {
        // Two boxes are acquired and then box "1" is opened, which leaves one unopened box and one
        // opened record for the two tabs.
        onTheServer {
            repeat(2) { acquireOnTheServer() }
            ask<OpenBoxReward?> { openUserBox("1", it, MutableLiveData()) }
        }
        startMain()
        click(binding.giftIcon)
        val dialog = shown<GameGiftDialog>("GameGift")

        // The first tab's fragment is found under tag "f0" and the second tab's under "f1".
        val open = shown<GiftOpenFragment>("f0")
        val boxes = FragmentGiftOpenBinding.bind(open.requireView()).recordList
        untilLater { rows(boxes).size == 1 }
        // The chest icon stays shown while an unopened box remains.
        assertTrue(binding.chestIcon.isShown)

        click(DialogGameGiftBinding.bind(dialog.requireView()).radioSecond)
        val record = shown<GiftRecordFragment>("f1")
        val opened = FragmentGiftRecordBinding.bind(record.requireView()).recordList
        untilLater { rows(opened).size == 1 }
        // The record row's text begins with a space before "+50".
        assertEquals(" +50", rows(opened)[0].findViewById<TextView>(R.id.tvGoldNum).text)

        click(DialogGameGiftBinding.bind(dialog.requireView()).radioFirst)
        // Opening an unopened box from the list leads to the same box offer dialog that the side
        // icon shows.
        click(rows(boxes)[0].findViewById<View>(R.id.btnOpen))
        shown<AcquireGiftDialog>("AcquireBoxDialog")
    }

    @Test
    fun theWheelStopsOnTheDrawnRewardAndCountsTheDraw() {
        startMain()
        click(binding.rightIcon)
        val wheel = shown<LuckyDrawFragment>(LuckyDrawFragment.FRAGMENT_TAG)
        val views = DialogLuckyDrawBinding.bind(wheel.requireView())
        // Before any draw the label reads 0 of 5 draws used.
        assertEquals(app.getString(R.string.lucky_draw_tv, 0, 5), views.textLabel.text)

        click(views.imageArrow)
        // untilLater is needed because the wheel's spin animation only ends while the looper's
        // clock moves.
        untilLater { ShadowDialog.getLatestDialog() is LuckyDrawResultDialog }
        assertEquals("+50", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_show_reward_reward_number).text)
        assertEquals("50", gold())
        // The arrow stays disabled after the draw, while the wheel cools down.
        assertFalse(views.imageArrow.isEnabled)
        // The server counts the draw that was just made.
        assertEquals(1, ask<LuckyDrawBean?> { requestLuckyDrawInfo(false, it) }!!.num)
    }

    @Test
    fun aDrawThatPaysDiamondsShowsTheDiamondsCoin() {
        // One draw is made on the server beforehand, so the draw made in the app is the second
        // one, which this server pays as 2 diamonds.
        onTheServer { ask<LuckyDrawReward?> { getLuckyDrawReward(0, it, MutableLiveData()) } }
        startMain()
        click(binding.rightIcon)
        click(DialogLuckyDrawBinding.bind(shown<LuckyDrawFragment>(LuckyDrawFragment.FRAGMENT_TAG).requireView()).imageArrow)
        untilLater { ShadowDialog.getLatestDialog() is LuckyDrawResultDialog }
        // The result dialog's layout is the first child of its content frame, which is why it is
        // bound from there.
        val result = DialogShowRewardBinding.bind(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("+2", result.rewardNumber.text)
        // The coin icon is tinted with the diamonds colour instead of the gold one.
        assertEquals(RewardKind.DIAMONDS.colour, result.ivCoin.imageTintList!!.defaultColor)
    }

    /** A finger lifted at the wheel area's corner, outside the spin button in its middle, closes the wheel. */
    @Test
    fun theWheelsAreaAroundTheSpinButtonClosesTheWheel() {
        startMain()
        click(binding.rightIcon)
        val area = DialogLuckyDrawBinding.bind(shown<LuckyDrawFragment>(LuckyDrawFragment.FRAGMENT_TAG).requireView()).llContent
        // The area must be laid out with a real size; otherwise a touch at (2, 2) would not land
        // inside it.
        assertTrue(area.isShown && area.width > 0 && area.height > 0)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // DOWN and then UP at (2, 2), the area's top-left corner, which lies far from the spin
            // button in the middle.
            area.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2f, 2f, 0))
        }
        until { main.supportFragmentManager.findFragmentByTag(LuckyDrawFragment.FRAGMENT_TAG) == null }
    }

    @Test
    fun theSkillPanelsCloseShowsWithThePanelAndClosesIt() {
        startMain()
        click(binding.skillIcon)
        // Runs the posted work that shows the panel and its overlay.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.overlayView.isShown)
        // 40 dp converted to pixels with the screen density, so that the close strip stays large
        // enough to tap.
        assertTrue(binding.overlayView.height >= 40 * app.resources.displayMetrics.density)

        click(binding.overlayView)
        // A single click on the overlay hides both the panel and the overlay.
        assertFalse(binding.upgradeSkillLayout.root.isShown)
        assertFalse(binding.overlayView.isShown)
    }

    @Test
    fun upgradingASkillPaysItsPriceAndRowsBeyondTheMoneyLeftCannotBeTapped() {
        // Seeds the server with progress 600 and money 300 before the screen starts.
        onTheServer { ask<MoneyBen?> { submitProgress("600", "300", false, it) } }
        startMain()
        assertEquals("300", money())
        click(binding.skillIcon)
        val list = binding.upgradeSkillLayout.mSkillRecyclerView
        // The skill list fills after its request, so the test waits for all three rows to be laid
        // out.
        untilLater { rows(list).size == 3 }
        val adapter = list.adapter as SkillAdapter

        // The game pays its income meanwhile: the price is what the upgrade takes away.
        fun upgrade(row: Int): Int {
            val before = money().toInt()
            click(rows(list)[row].findViewById<View>(R.id.layout_upgrade))
            until { adapter.data[row].level == 2 }
            return before - money().toInt()
        }
        // The first skill costs 100; afterwards its row shows Lv.2 and the next price, 200.
        assertEquals(100, upgrade(0))
        assertEquals("Lv.2", rows(list)[0].findViewById<TextView>(R.id.tv_level).text)
        assertEquals("200", rows(list)[0].findViewById<TextView>(R.id.button_upgrade).text)

        // The second skill also costs 100, which leaves 300 - 100 - 100 = 100, so the first row,
        // now priced at 200, cannot be tapped while the third row can.
        assertEquals(100, upgrade(1))
        assertFalse(rows(list)[0].findViewById<View>(R.id.layout_upgrade).isEnabled)
        assertTrue(rows(list)[2].findViewById<View>(R.id.layout_upgrade).isEnabled)
        // The server keeps the levels 2, 2 and 1 for the three skills.
        assertEquals(listOf(2, 2, 1), ask<PropLevelBean?> { requestPropLevel(it) }!!.list.map { it.level })
    }

    @Test
    fun aSpeedPropSpeedsTheWorkerUpAndKeepsHowManyAreLeft() {
        startMain()
        // Set after startMain so that the count is not replaced during sign-in.
        AppConfig.setTicketCount(5)
        click(binding.mainHeadLayout.iconLeft)
        // The hand animation shows that the prop is active.
        until { binding.handAnimation.isShown }
        // While the prop runs, the coin animation plays at 5 times its speed.
        assertEquals(5.0F, binding.coinAnimation.speed)
        assertEquals(0, AppConfig.getTicketCount())

        // The prop lasts its time, then the worker slows down again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameManager.PROP_MS))
        // After PROP_MS the animation speed is back to 1.
        assertEquals(1.0F, binding.coinAnimation.speed)
    }

    @Test
    fun theCoinOpensTheExchangeListForABoundAccountAndGuestsDoNotSeeIt() {
        startMain()
        // The exchange group hides the coin at the screen's next layout.
        untilLater { !binding.coinIcon.isShown }

        // A bound account, told by the server (as the install referrer tells it) to look again.
        signedIn()
        // Posting openExchange makes the screen look again at whether the account is bound.
        EventCenter.instance.openExchange.postValue(Unit)
        until { binding.coinIcon.isShown }
        click(binding.coinIcon)
        // The click has to start ExchangeListActivity.
        untilLater { shadowOf(main).nextStartedActivity?.component?.className == ExchangeListActivity::class.java.name }
    }

    @Test
    fun theDailyRewardPaysGoldAndTheButtonCountsDownToTomorrow() {
        startMain()
        // The daily reward can still be claimed at the start.
        assertTrue(binding.closeIcon.isEnabled)
        click(binding.closeIcon)
        until { ShadowDialog.getLatestDialog() is SignRewardDialog }
        assertEquals("+100", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_show_reward_reward_number).text)
        // The daily reward pays 100 gold and then disables the button.
        assertEquals("100", gold())
        assertFalse(binding.closeIcon.isEnabled)

        // Adds up the countdown's hours, minutes and seconds fields: for example, 23:59:59 gives
        // 23·3600 + 59·60 + 59 = 86399 seconds.
        fun secondsShown() = listOf(R.id.mHourTv to 3600, R.id.mMinuteTv to 60, R.id.mSecondTv to 1)
            .sumOf { (id, unit) -> binding.countDownView.findViewById<TextView>(id).text.toString().toInt() * unit }
        untilLater { secondsShown() > 0 }
        // The countdown to the next day never shows more than one day, 86400 seconds.
        assertTrue(secondsShown() <= 24 * 3600)
        // The server records that the day's reward was claimed.
        assertTrue(serverUser().signStatus)
    }

    @Test
    fun theLevelBarOpensTheLevelUpTasks() {
        startMain()
        click(binding.bottomBar)
        // The level bar opens the fragment tagged "UpgradeGift".
        until { main.supportFragmentManager.findFragmentByTag("UpgradeGift") != null }
    }

    @Test
    fun theHeadsRightIconOpensTheSettingsAndTheirTitleClosesThem() {
        startMain()
        click(binding.mainHeadLayout.iconRight)
        val menu = ShadowDialog.getLatestDialog() as MenuDialog
        assertTrue(menu.isShowing)

        // The settings layout is the first child of the dialog's content frame, and the title
        // view's own layout is the first child of titleView.
        val title = DialogSettingBinding.bind(menu.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).titleView
        click(LayoutTitleViewBinding.bind(title.getChildAt(0)).mTitleClose)
        assertFalse(menu.isShowing)
    }

    @Test
    fun theSettingsPlayOrStopTheWorkerShowItAndSwitchTheSoundsOff() {
        // Starts the worker's two settings from false, false; with that, the pause checkbox shows
        // as checked.
        AppConfig.setRoleState(false, false)
        startMain()
        click(binding.mainHeadLayout.iconRight)
        val menu = ShadowDialog.getLatestDialog() as MenuDialog
        val views = DialogSettingBinding.bind(menu.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals(app.getString(R.string.setting_title), LayoutTitleViewBinding.bind(views.titleView.getChildAt(0)).titleText.text)
        assertTrue(views.checkBox.isChecked)

        // Outside the review mode, the play image stops the worker, as the animation box does.
        click(views.imageGift2)
        // Tapping the play image pauses the worker and unchecks the box; checking the box again
        // makes the worker play.
        assertTrue(AppConfig.isRolePaused())
        assertFalse(views.checkBox.isChecked)
        click(views.checkBox)
        assertFalse(AppConfig.isRolePaused())

        // The show image shows the worker, with a sound until the sounds are switched off.
        ShadowToneGenerator.reset()
        click(views.imageGift3)
        assertTrue(AppConfig.isRoleVisible())
        assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty())
        // checkBox2 switches the sounds off, after which showing the worker plays no tone and
        // soundOn is false.
        click(views.checkBox2)
        ShadowToneGenerator.reset()
        click(views.imageGift3)
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty())
        assertFalse(AppConfig.soundOn)
    }

    @Test
    fun aUserRecordAskingForAForcedUpdateShowsTheUpdateDialog() {
        // Set before startMain so that the user record from sign-in asks for a forced update.
        server.updateUrl = "http://127.0.0.1/crazyworklife.apk"
        server.forceUpdate = true
        startMain()
        val update = shown<UpdateDialog>("UpdateDialog")
        // A forced update cannot be dismissed.
        assertFalse(update.isCancelable)
        val views = DialogUpdateBinding.bind(update.requireView())
        assertTrue(views.e.isShown)
        assertFalse(views.d.isShown)
        assertEquals("1.0" + app.getString(R.string.is_exist), views.h.text.toString())
    }

    @Test
    fun aFailedSignInShowsNetworkErrorDialogWhoseRightButtonStartsTheScreenAgain() {
        // With the server unavailable the sign-in fails; startMain is not used because it waits
        // for a token that would never come.
        server.unavailable = true
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val error = shown<NetworkErrorDialog>("NetworkErrorDialog")
        val views = DialogNetworkErrorBinding.bind(error.requireView())
        // The dialog shows the server's own error message.
        assertEquals("the server is down for maintenance", views.textMessage.text)
        assertEquals(app.getString(R.string.app_cancel), views.textTitle.text)
        assertEquals(app.getString(R.string.app_retry), views.textButton.text)

        // Once the server is back, retry starts the screen again, and the new sign-in stores a
        // token.
        server.unavailable = false
        click(views.textButton)
        until { AppConfig.iceToken.isNotEmpty() }
    }
}
