/*
 * Tests the exchange screens in Robolectric on MainScreenTestBase's server. signIn authenticates
 * the device through MainRepository and sets the same gold on the server and in the app. The
 * screens are chained: each activity is built from the intent the previous one started, which
 * nextScreen waits for and consumes. Buttons are pressed through data bindings bound to content
 * roots or to dialog fragments found by tag. Results are checked in AppConfig, toasts, record
 * lists and the server's uploaded file. waitFor pumps the looper in 50 ms steps, and its message
 * names what was awaited.
 */
package com.torrolix.crazyworklife.ui.exchange

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.viewpager2.widget.ViewPager2
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.tapxgame.gamelauncher.AuthActivity
import com.torrolix.crazyworklife.MainScreenTestBase
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.box.AcquireBox
import com.torrolix.crazyworklife.base.bean.box.OpenBoxReward
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeInfo
import com.torrolix.crazyworklife.base.bean.user.UserBean
import com.torrolix.crazyworklife.databinding.ActivityExchangeBinding
import com.torrolix.crazyworklife.databinding.ActivityExchangeCardListBinding
import com.torrolix.crazyworklife.databinding.ActivityExchangeDefaultBinding
import com.torrolix.crazyworklife.databinding.ActivityExchangeListBinding
import com.torrolix.crazyworklife.databinding.ActivityExchangeWechatBinding
import com.torrolix.crazyworklife.databinding.DialogCardVerifyBinding
import com.torrolix.crazyworklife.databinding.DialogExchangeCardTipsBinding
import com.torrolix.crazyworklife.databinding.DialogGameGiftBinding
import com.torrolix.crazyworklife.databinding.DialogTipsBinding
import com.torrolix.crazyworklife.databinding.DialogVerifyBinding
import com.torrolix.crazyworklife.databinding.FragmentGiftRecordBinding
import com.torrolix.crazyworklife.runMainLooperUntil
import com.torrolix.crazyworklife.ui.exchange.activity.ExchangeActivity
import com.torrolix.crazyworklife.ui.exchange.activity.ExchangeBaseActivity
import com.torrolix.crazyworklife.ui.exchange.activity.ExchangeCardListActivity
import com.torrolix.crazyworklife.ui.exchange.activity.ExchangeCardRecordActivity
import com.torrolix.crazyworklife.ui.exchange.activity.ExchangeDefaultActivity
import com.torrolix.crazyworklife.ui.exchange.activity.ExchangeListActivity
import com.torrolix.crazyworklife.ui.exchange.activity.ExchangeRecordActivity
import com.torrolix.crazyworklife.ui.exchange.activity.ExchangeWeChatActivity
import com.torrolix.crazyworklife.ui.exchange.adapter.ExchangeCardRecordAdapter
import com.torrolix.crazyworklife.ui.exchange.dialog.CardVerifyDialog
import com.torrolix.crazyworklife.ui.exchange.fragment.ExRecordFragment
import com.torrolix.crazyworklife.ui.exchange.viewmodel.ExchangeViewModel
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig
import unnamed.MainRepository
import unnamed.UserDataUpdater

/**
 * The exchange screens against the stand-in server: the gold store, the TapxGame binding, the
 * gift-card tips and list, the gift-card and WeChat exchanges, and their records.
 */
@RunWith(RobolectricTestRunner::class)
class ExchangeTest : MainScreenTestBase() {
    /**
     * The scope runs on the main dispatcher, so the sign-in request made directly by the test
     * posts to the looper that waitFor pumps.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /** Runs the main looper, its clock moving on, until [done]. */
    private fun waitFor(what: String, done: () -> Boolean) =
        runMainLooperUntil(Duration.ofSeconds(60), Duration.ofMillis(50), "no $what", done)

    /** Signs the device in as the app does at start, with [gold] on the server and in the app. */
    private fun signIn(gold: Int) {
        // Sign-in goes through MainRepository, as the app does at start, without building
        // MainActivity.
        val user = MutableLiveData<UserBean>()
        MainRepository(scope, MutableLiveData()).authDevice(user, MutableLiveData())
        waitFor("sign-in") { user.value != null }
        // The token is stored in AppConfig and also used as the server's key for setGold.
        AppConfig.iceToken = user.value!!.user.iceToken!!
        // The gold is set on both sides, so the app's check and the server's agree. With
        // signIn(999), for example, the app refuses before sending anything.
        server.setGold(AppConfig.iceToken, gold)
        UserDataUpdater.setGold(gold)
    }

    /**
     * A null intent builds the activity with its default intent, and setup() takes it to resumed.
     */
    private fun <T : FragmentActivity> open(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).setup().get()

    /**
     * The [screen] of gift card [position] as a player with 3000 diamonds reaches it: the exchange
     * list's gift-card button, its tips, the card list (the server's: Google Play, $5 for 50000
     * gold; game coins; WeChat, ¥10 for 50000), then past the card's tips (ticked, then confirmed).
     */
    private fun <T : ExchangeBaseActivity> openGiftCard(screen: Class<T>, position: Int = 0): T {
        // 3000 diamonds open the gift-card list. With 2999, the tips dialog opens nothing.
        UserDataUpdater.setDiamonds(3000)
        val list = open(ExchangeListActivity::class.java)
        // The check requires the button to be shown and laid out with a width, not merely present
        // in the view tree.
        ActivityExchangeListBinding.bind(content(list)).filterButton.run {
            assertTrue(isShown && width > 0)
            performClick()
        }
        // Pressing the tips' icon with enough diamonds starts the card list.
        DialogExchangeCardTipsBinding.bind(dialog(list, "ExchangeCardListTipsDialog")!!.requireView()).imageIcon.performClick()
        val cards = open(ExchangeCardListActivity::class.java, nextScreen(list))
        // The position picks the card. Position 0 leads to ExchangeDefaultActivity and position 2
        // to ExchangeWeChatActivity.
        row(dataBinding<ActivityExchangeCardListBinding>(cards).recordList, position).performClick()
        val next = nextScreen(cards)
        // The card's target is checked before building, so a wrong card fails here with the class
        // name.
        assertEquals(screen.name, next.component!!.className)
        val activity = open(screen, next)
        // The card's tips dialog is ticked first, then confirmed through iconImage.
        DialogTipsBinding.bind(dialog(activity, "TipsDialog")!!.requireView()).run {
            noTypeView.isChecked = true
            iconImage.performClick()
        }
        return activity
    }

    private fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * The !! throws if the content root was not inflated through data binding.
     */
    private fun <T : ViewDataBinding> dataBinding(activity: Activity): T = DataBindingUtil.getBinding(content(activity))!!

    private fun dialog(activity: FragmentActivity, tag: String): DialogFragment? {
        // DialogFragment.show commits its transaction asynchronously, so idling first lets a
        // dialog just requested show up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
    }

    /**
     * Rows fill after an asynchronous load. Unlike getChildAt, this uses the adapter position.
     */
    private fun row(list: RecyclerView, position: Int): View {
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Only attached children are searched, so a row scrolled out of view does not count. Rows
     * without that text view are skipped.
     */
    private fun shows(list: RecyclerView, textId: Int, text: String) =
        (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(textId)?.text == text }

    private fun nextScreen(activity: Activity): Intent {
        // peek waits without consuming. nextStartedActivity then takes the intent, so a later call
        // sees only newer starts.
        waitFor("the next screen") { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aGoldStoreBuyLowersTheGoldAndShowsInTheGoldStoreRecords() {
        // Row 0 costs 1000 gold for +10 diamonds, so 1000 gold leaves 0 gold and 10 diamonds, and
        // the records show -1000.
        signIn(1000)
        val list = open(ExchangeListActivity::class.java)
        // The progress button first checks the gold, then opens the VerifyDialog.
        row(ActivityExchangeListBinding.bind(content(list)).listView, 0).findViewById<View>(R.id.progressBtn).performClick()
        DialogVerifyBinding.bind(dialog(list, "VerifyDialog")!!.requireView()).run {
            assertEquals("+10", rewardText.text.toString())
            confirmImage.performClick()
        }
        // Confirming starts the records screen, which is built from that intent.
        val records = open(ExchangeRecordActivity::class.java, nextScreen(list))
        assertEquals(0, AppConfig.gold)
        assertEquals(10, AppConfig.diamonds)
        val log = records.findViewById<RecyclerView>(R.id.activity_exchange_list_list_view)
        waitFor("the buy in the records") { shows(log, R.id.tvGold, "-1000") }
    }

    @Test
    fun aTapxGameBindingThroughTheStandInShowsTheBoundNameAndBuys() {
        // The whole 20000 gold goes on this buy, leaving 0.
        signIn(20000)
        val list = open(ExchangeListActivity::class.java)
        row(ActivityExchangeListBinding.bind(content(list)).listView, 2).findViewById<View>(R.id.progressBtn).performClick()
        val screen = open(ExchangeActivity::class.java, nextScreen(list))
        val binding = ActivityExchangeBinding.bind(content(screen))
        // All three steps must be shown and laid out. The third stays disabled until an account is
        // bound.
        assertTrue(listOf(binding.frameFirst, binding.frameSecond, binding.frameThird).all { it.isShown && it.height > 0 })
        assertFalse(binding.frameThird.isEnabled)
        // Step 1 without the launcher installed: its store page.
        binding.imageFilterThird.performClick()
        // With no launcher package installed, the first step opens its market page.
        assertEquals("market://details?id=com.tapxgame.gamelauncher", shadowOf(screen).nextStartedActivity.dataString)
        binding.frameSecond.performClick()
        // The second step shows the PhotoViewDialog.
        assertTrue(dialog(screen, "PhotoViewDialog") != null)

        binding.frameFirst.performClick()
        // The auth screen is started for a result. It is built from a copy of that intent with
        // create only, and its result code and intent are handed back to the screen.
        val auth = shadowOf(screen).nextStartedActivityForResult.intent
        val launcher = Robolectric.buildActivity(AuthActivity::class.java, Intent(auth)).create().get()
        shadowOf(screen).receiveResult(auth, shadowOf(launcher).resultCode, shadowOf(launcher).resultIntent)
        // The bound name starts with "tapx_" and is saved into AppConfig as well as shown.
        waitFor("the bound name") { binding.linearLayout.visibility == View.VISIBLE }
        assertTrue(binding.textViewNinth.text.startsWith("tapx_"))
        assertEquals(binding.textViewNinth.text.toString(), AppConfig.tapxGameUserName)

        // Once bound, the third step buys. The screen finishes when the buy succeeds.
        binding.frameThird.performClick()
        waitFor("the buy") { screen.isFinishing }
        assertEquals(0, AppConfig.gold)
    }

    /** A player with 60000 gold fills in the gift-card screen and asks to exchange: the confirm shows. */
    private fun askForAGiftCard(): ExchangeDefaultActivity {
        // The gift card costs 50000, so 60000 gold leaves 10000 after the exchange.
        signIn(60000)
        val screen = openGiftCard(ExchangeDefaultActivity::class.java)
        val binding = dataBinding<ActivityExchangeDefaultBinding>(screen)
        binding.accountInput.setText("player@example.com")
        // Row 0 picks the currency. hintText is the exchange button, and the check requires it to
        // be laid out.
        row(binding.recyclerView, 0).performClick()
        assertTrue(binding.hintText.isShown && binding.hintText.width > 0)
        binding.hintText.performClick()
        return screen
    }

    @Test
    fun aGiftCardExchangeLowersTheGoldAndShowsInTheRecords() {
        val screen = askForAGiftCard()
        val binding = dataBinding<ActivityExchangeDefaultBinding>(screen)
        // imageOne confirms the exchange, which starts the card records screen.
        DialogCardVerifyBinding.bind(dialog(screen, "VerifyDialog")!!.requireView()).imageOne.performClick()
        val records = open(ExchangeCardRecordActivity::class.java, nextScreen(screen))
        // Gold drops by 50000 to 10000, and the account input is cleared after the exchange.
        assertEquals(10000, AppConfig.gold)
        assertEquals("", binding.accountInput.text.toString())

        // The checked second tab shows its page; the new exchange waits on the third tab's.
        val pager = records.findViewById<ViewPager2>(R.id.viewPager)
        // The records open on the second tab, which is pager item 1.
        assertEquals(R.id.second_tab, records.findViewById<RadioGroup>(R.id.tabGroup).checkedRadioButtonId)
        assertEquals(1, pager.currentItem)
        // The lambda looks the page up again on each call, since the resumed ExRecordFragment
        // changes with the tab. The list is the first child of its root.
        val page = { records.supportFragmentManager.fragments.first { it is ExRecordFragment && it.isResumed }.requireView() }
        waitFor("the second tab's records") { (page() as ViewGroup).getChildAt(0).let { it as RecyclerView }.childCount > 0 }
        records.findViewById<View>(R.id.third_tab).performClick()
        waitFor("the exchange in the records") {
            shows(page().findViewById(R.id.fragment_exchange_record_record_list), R.id.tvAccount, "player@example.com")
        }
        // The pending answer reached the done tab's page too, which keeps only its own type's.
        val done = records.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
        assertTrue((done.findViewById<RecyclerView>(R.id.fragment_exchange_record_record_list).adapter as ExchangeCardRecordAdapter).data.isEmpty())
        // Loading the pending tab's next page, past its one record, keeps that record.
        val viewModel = ViewModelProvider(records)[ExchangeViewModel::class.java]
        // The test waits for the answer marked loadType 1. The pending tab must then still hold
        // just the one account.
        viewModel.loadRecords(2, 1, 1)
        waitFor("the next page") { viewModel.recordLiveData().value?.loadType == 1 }
        val pending = page().findViewById<RecyclerView>(R.id.fragment_exchange_record_record_list).adapter as ExchangeCardRecordAdapter
        assertEquals(listOf("player@example.com"), pending.data.map { it.account })
    }

    @Test
    fun aRotationWhileTheExchangeConfirmShowsRebuildsTheScreenWithoutIt() {
        val screen = askForAGiftCard()
        assertTrue(dialog(screen, "VerifyDialog") is CardVerifyDialog)
        // recreate replaces the activity, so the new resumed instance is found through the
        // lifecycle monitor. single() throws unless exactly one is resumed.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val rebuilt = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ExchangeDefaultActivity>().single()
        // The confirm is not restored after the rebuild, and the gold stays at 60000, so nothing
        // was sent.
        assertNull(dialog(rebuilt, "VerifyDialog"))
        assertEquals(60000, AppConfig.gold)
    }

    @Test
    fun theGoldAndInputChecksRefuseBeforeAnythingIsSent() {
        // 999 is below row 0's 1000, so the gold_no toast shows and no VerifyDialog opens.
        signIn(999)
        val list = open(ExchangeListActivity::class.java)
        row(ActivityExchangeListBinding.bind(content(list)).listView, 0).findViewById<View>(R.id.progressBtn).performClick()
        assertEquals(app.getString(R.string.gold_no), ShadowToast.getTextOfLatestToast())
        assertNull(dialog(list, "VerifyDialog"))

        // 49999 is one short of the card's 50000. The checks run in order: account, then currency,
        // then gold. Each refusal comes as a toast, and no dialog opens.
        UserDataUpdater.setGold(49999)
        val screen = openGiftCard(ExchangeDefaultActivity::class.java)
        val binding = dataBinding<ActivityExchangeDefaultBinding>(screen)
        binding.hintText.performClick()
        assertEquals(app.getString(R.string.exchange_please_input_account), ShadowToast.getTextOfLatestToast())
        binding.accountInput.setText("player@example.com")
        binding.hintText.performClick()
        assertEquals(app.getString(R.string.exchange_choose_currency_to_exchange), ShadowToast.getTextOfLatestToast())
        row(binding.recyclerView, 0).performClick()
        binding.hintText.performClick()
        assertEquals(app.getString(R.string.gold_insufficient), ShadowToast.getTextOfLatestToast())
        assertNull(dialog(screen, "VerifyDialog"))
    }

    @Test
    fun belowThreeThousandDiamondsTheGiftCardTipsShowTheCountAndOpenNoCardList() {
        // With 2999 diamonds, the tips show 2999 as progress. The icon only closes the dialog and
        // starts nothing.
        UserDataUpdater.setDiamonds(2999)
        val list = open(ExchangeListActivity::class.java)
        ActivityExchangeListBinding.bind(content(list)).filterButton.performClick()
        DialogExchangeCardTipsBinding.bind(dialog(list, "ExchangeCardListTipsDialog")!!.requireView()).run {
            assertEquals(2999, progressBar.progress)
            imageIcon.performClick()
        }
        assertNull(dialog(list, "ExchangeCardListTipsDialog"))
        assertNull(shadowOf(list).nextStartedActivity)
    }

    @Test
    fun startedForAGiftCardTheListOpensTheExchangeOfItsFirstOnly() {
        signIn(0)
        // With true, the list goes straight to the exchange of the first card, id 3, and starts
        // nothing else.
        ExchangeListActivity.start(app, true)
        val list = open(ExchangeListActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals(3, nextScreen(list).getParcelableExtra<ExchangeInfo>("PARAM_INFO")!!.id)
        assertNull(shadowOf(list).nextStartedActivity)
    }

    @Test
    fun anOpenedBoxsRecordShowsItsRewardWithoutTheNoRewardLabel() {
        // A box is acquired and opened on the server before the main screen starts, so the gift
        // records have one row.
        onTheServer {
            ask<AcquireBox?> { acquireUserBox(it, MutableLiveData()) }
            ask<OpenBoxReward?> { openUserBox("1", it, MutableLiveData()) }
        }
        startMain()
        click(binding.giftIcon)
        val fragments = main.supportFragmentManager
        // radioSecond switches the gift dialog to its records page, tagged "f1". The wait requires
        // that page to be resumed.
        click(DialogGameGiftBinding.bind(fragments.findFragmentByTag("GameGift")!!.requireView()).radioSecond)
        waitFor("the records tab") { fragments.findFragmentByTag("f1")?.isResumed == true }
        val record = row(FragmentGiftRecordBinding.bind(fragments.findFragmentByTag("f1")!!.requireView()).recordList, 0)
        // The reward shows as " +50", and the no-reward label is GONE.
        assertEquals(" +50", record.findViewById<TextView>(R.id.tvGoldNum).text)
        assertEquals(View.GONE, record.findViewById<View>(R.id.tvNoReward).visibility)
    }

    @Test
    fun aWeChatCashOutUploadsTheQrCodeAndExchanges() {
        // The WeChat card at position 2 costs 50000, so the exchange leaves 0 gold.
        signIn(50000)
        val screen = openGiftCard(ExchangeWeChatActivity::class.java, 2)
        val binding = dataBinding<ActivityExchangeWechatBinding>(screen)
        assertTrue(listOf(binding.avatarImage, binding.hintText).all { it.isShown && it.width > 0 })
        binding.avatarImage.performClick()
        // The avatar starts the picture picker, which is checked but not built.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, nextScreen(screen).component!!.className)
        // The picker can't run here: its callback gets a picked image file as the picker gives it
        // from Android 10 on, a content URI with the file as its real path.
        val qr = File(app.cacheDir, "qr.png").apply { writeBytes(Base64.decode(PNG, Base64.DEFAULT)) }
        val picked = LocalMedia.generateLocalMedia(app, qr.path).apply { path = "content://media/external/images/media/1" }
        // The picker's result callback is called directly with that file as if it had been picked.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picked))
        // The success toast marks the end of the upload. The URL the view model keeps must serve
        // back exactly the same bytes.
        waitFor("the upload") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.exchange_upload_qrcode_successfully) }
        val url = ViewModelProvider(screen)[ExchangeViewModel::class.java].uploadResultData.value!!
        assertArrayEquals(qr.readBytes(), URL(url).readBytes())

        // An account, a currency and the confirm complete the exchange, which opens the card
        // records and leaves 0 gold.
        binding.accountInput.setText("wechat-id")
        row(binding.listView, 0).performClick()
        binding.hintText.performClick()
        DialogCardVerifyBinding.bind(dialog(screen, "VerifyDialog")!!.requireView()).imageOne.performClick()
        assertEquals(ExchangeCardRecordActivity::class.java.name, nextScreen(screen).component!!.className)
        assertEquals(0, AppConfig.gold)
    }

    /**
     * The constant is a 1×1 PNG, used as the QR image uploaded in the WeChat test.
     */
    private companion object {
        /** A 1×1 PNG. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="
    }
}
