/*
 * Each test gets a fresh GameServer on the base URL's port, and the app's requests are drained
 * before it stops. A test picks a device by writing Settings.Secure.ANDROID_ID, then signs it in,
 * so AppConfig and the saved user belong to that device. Only after that does it build
 * InviteActivity, FriendsRecordActivity or MainActivity and drive them by clicks. Nothing runs on
 * its own: repository callbacks post to the main looper, and until advances that looper and its
 * clock. The order sign in, then open the screen, decides which user a screen shows, and switching
 * users means signing in again.
 */
package com.torrolix.crazyworklife

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.torrolix.crazyworklife.base.bean.invite.InputCode
import com.torrolix.crazyworklife.base.bean.user.UserBean
import com.torrolix.crazyworklife.base.result.ApiResult
import com.torrolix.crazyworklife.databinding.ActivityInviteBinding
import com.torrolix.crazyworklife.databinding.ActivityMainBinding
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import com.torrolix.crazyworklife.ui.invite.activity.FriendsRecordActivity
import com.torrolix.crazyworklife.ui.invite.activity.InviteActivity
import gameserver.GameServer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig
import unnamed.InviteInputRepository
import unnamed.MainRepository
import unnamed.UserDataUpdater

/**
 * The invite screens against the stand-in game server: each device signs in as the app does, then
 * enters codes and reads its friends list through the screens.
 */
@RunWith(RobolectricTestRunner::class)
class InviteTest {
    /**
     * Its content resolver holds the ANDROID_ID that sign-in reads, and its resources give the
     * expected strings.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The scope runs on the main dispatcher, so requests only move forward while until or idle
     * runs the main looper.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * The field is nullable because it is only set in startServer.
     */
    private var server: GameServer? = null

    /**
     * A new server each test resets users and codes, and the tests expect the second device signed
     * in to get uid 2.
     */
    @Before
    fun startServer() {
        // The port comes from the same base URL the app sends to, so its requests reach this
        // server.
        server = GameServer(Uri.parse(app.getString(R.string.base_url)).port).start()
    }

    @After
    fun stopServer() {
        // This lets requests the screens started finish before the port closes.
        awaitAppRequests()
        server?.stop()
    }

    /** Runs the main looper, clock included, until [done] holds. */
    private fun until(done: () -> Boolean) =
        runMainLooperUntil(Duration.ofSeconds(20), Duration.ofMillis(100), done = done)

    /** Signs in the device [androidId] as the main screen does, and stores its user. */
    private fun signIn(androidId: String): UserBean {
        // Signing in again with an id already used gives back that account, which the tests that
        // return to the inviter rely on.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, androidId)
        val user = MutableLiveData<UserBean>()
        // Errors go to the unread second LiveData; a failed sign-in leaves user null, and until
        // then fails at its 20 second limit.
        MainRepository(scope, MutableLiveData()).authDevice(user, MutableLiveData())
        until { user.value != null }
        // Saving the bean makes AppConfig (uid, gold, codes) follow this device for screens opened
        // afterwards.
        return user.value!!.also(UserDataUpdater::saveUserBean)
    }

    /**
     * This reads the data binding of the content view's first child; !! fails if that layout is
     * not data-bound, and T is not checked.
     */
    private fun <T : ViewDataBinding> FragmentActivity.dataBinding(): T =
        DataBindingUtil.getBinding(requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

        /** The invite centre on its code-entry tab. */
    private fun openCodeEntry(): FragmentActivity {
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        // The click switches the invite centre to its code-entry tab.
        activity.findViewById<View>(R.id.tab_invite).performClick()
        // The code's status has come and the refresh has settled.
        until {
            // The ?. matters because the view may not exist yet, and null is never GONE, so the
            // wait goes on.
            activity.findViewById<View>(R.id.dialog_invite_input_code_animation_view)?.visibility == View.GONE &&
                activity.findViewById<SmartRefreshLayout>(R.id.fragment_invite_input_code_refresh_layout).state == RefreshState.None
        }
        return activity
    }

    /**
     * It types the code and clicks the submit view, as a player would.
     */
    private fun enterCode(activity: FragmentActivity, code: String) {
        activity.findViewById<EditText>(R.id.dialog_invite_input_code_input_code).setText(code)
        activity.findViewById<View>(R.id.dialog_exchange_card_tips_image_icon).performClick()
    }

    /** The rows of the friends list on [tab] (0 active, 1 not active), once it has loaded. */
    private fun friendRows(activity: FragmentActivity, tab: Int): RecyclerView {
        // The page fragment is found under the tag "f" plus the tab index; !! fails while that
        // page has not been created.
        val list = activity.supportFragmentManager.findFragmentByTag("f$tab")!!.requireView()
            .findViewById<RecyclerView>(R.id.fragment_friends_record_record_list)
        // An empty list never ends this wait, so the callers only use it where rows are expected.
        until { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    private fun rowTexts(list: RecyclerView): List<String> {
        // Without a measure and layout pass the list has no child views; the 100_000 pixel height
        // lets every loaded row be laid out, eleven at most here.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 100_000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.acountTv).text.toString() }
    }

    /** The main screen of the device [androidId], signed in as user [uid] in review mode, and its quick code dialog. */
    private fun openQuickDialog(androidId: String, uid: String): Pair<MainActivity, DialogFragment> {
        // The main screen signs in on its own at start, using this ANDROID_ID.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, androidId)
        // The review mode, in which the invite entry opens the quick dialog.
        server?.checkMode = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // It waits until that sign-in has stored the expected uid, so the dialog acts for this
        // device.
        until { AppConfig.uid == uid }
        // In review mode the sparkle icon opens InviteInputCodeDialog rather than the invite
        // centre.
        main.dataBinding<ActivityMainBinding>().sparkleIcon.performClick()
        // Fragment transactions run on the looper, so the dialog's view appears only after some
        // idling.
        until { main.supportFragmentManager.findFragmentByTag("InviteInputCodeDialog")?.view != null }
        return main to main.supportFragmentManager.findFragmentByTag("InviteInputCodeDialog") as DialogFragment
    }

    @Test
    fun theQuickDialogTakesAFriendsCodeAndTheMainScreenShowsTheReward() {
        // The inviter signs in first and gets uid 1, which makes the friend on the main screen uid
        // 2.
        val inviter = signIn("inviter").user
        val (main, dialog) = openQuickDialog("friend", "2")
        dialog.requireView().findViewById<EditText>(R.id.dialog_invite_input_code_input_code).setText(inviter.inviteCode)
        dialog.requireView().findViewById<View>(R.id.dialog_exchange_card_tips_image_icon).performClick()
        // The HintDialog only opens after the server has accepted the code.
        until { main.supportFragmentManager.findFragmentByTag("HintDialog")?.view != null }
        assertEquals("success", ShadowToast.getTextOfLatestToast())
        // The left image closes the hint, and after that the quick dialog goes too.
        main.supportFragmentManager.findFragmentByTag("HintDialog")!!.requireView().findViewById<View>(R.id.dialog_hint_image_left).performClick()
        until { main.supportFragmentManager.findFragmentByTag("InviteInputCodeDialog") == null }
        // The text is trimmed because the head view's text may carry spaces; 500 is the friend's
        // reward as gold.
        until { main.dataBinding<ActivityMainBinding>().mainHeadLayout.firstNumView.text.trim() == "500" }
        assertTrue(AppConfig.hasInviteCode())
    }

    @Test
    fun aValidCodeIsRewardedAndTheInviterSeesTheNewFriend() {
        val inviter = signIn("inviter").user
        // The friend is the user now saved, so the code entry opened next acts for it.
        signIn("friend")
        val entry = openCodeEntry()
        enterCode(entry, inviter.inviteCode!!)
        until { ShadowToast.getTextOfLatestToast() == "success" }
        until { entry.dataBinding<ActivityInviteBinding>().mainHeadLayout.firstNumView.text.trim() == "500" }

        // Signing the inviter in again makes the next screens show its friends.
        signIn("inviter")
        val invite = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        invite.findViewById<View>(R.id.layout_head_icon_right).performClick()
        // The intent the head icon started is replayed, so FriendsRecordActivity gets the same
        // extras.
        val started = shadowOf(invite).nextStartedActivity
        val friends = Robolectric.buildActivity(FriendsRecordActivity::class.java, started).setup().get()
        // The second tab is the not-active list, tab 1 for friendRows.
        friends.findViewById<View>(R.id.second_tab).performClick()
        val rows = friendRows(friends, 1)
        assertEquals(listOf(app.getString(R.string.history_item_friend_id, "2")), rowTexts(rows))
        assertEquals(app.getString(R.string.friends_not_active), rows.getChildAt(0).findViewById<TextView>(R.id.activityTv).text)
    }

    @Test
    fun anUnknownCodeShowsTheServersMessageAndTheButtonTakesAnotherCode() {
        signIn("player")
        val entry = openCodeEntry()
        enterCode(entry, "NOSUCH")
        // Waiting for the button as well ensures the failed request is fully handled, not just
        // toasted.
        until { ShadowToast.getTextOfLatestToast() == "unknown invite code" && entry.findViewById<View>(R.id.dialog_exchange_card_tips_image_icon).isEnabled }
        assertEquals(0, AppConfig.gold)

        // The main screen's quick dialog the same.
        val dialog = openQuickDialog("other", "2").second.requireView()
        dialog.findViewById<EditText>(R.id.dialog_invite_input_code_input_code).setText("NOSUCH")
        val button = dialog.findViewById<View>(R.id.dialog_exchange_card_tips_image_icon)
        button.performClick()
        // The button is disabled at once while the request runs, then enabled again when it fails.
        assertFalse(button.isEnabled)
        until { button.isEnabled }
    }

    @Test
    fun onesOwnCodeAndASecondEntryAreRefused() {
        val inviter = signIn("inviter").user
        // An inviter entering its own code is refused with the server's message.
        enterCode(openCodeEntry(), inviter.inviteCode!!)
        until { ShadowToast.getTextOfLatestToast() == "this invite code can't be used" }
        // This device signs in only to obtain a second valid code.
        val other = signIn("other").user
        signIn("friend")
        val entry = openCodeEntry()
        enterCode(entry, inviter.inviteCode!!)
        until { ShadowToast.getTextOfLatestToast() == "success" }
        // Once bound, the entry is off: a second code can only be sent past the screen.
        until { !entry.findViewById<View>(R.id.dialog_invite_input_code_input_code).isEnabled }
        // The repository sends the code straight to the server, past the disabled field.
        InviteInputRepository(scope, MutableLiveData()).inviteInputCode(other.inviteCode!!, MutableLiveData())
        until { ShadowToast.getTextOfLatestToast() == "this invite code can't be used" }
        // Gold stays at 500: only the first binding paid out.
        assertEquals(500, AppConfig.gold)
    }

    @Test
    fun anEmptyCodeNeverReachesTheServer() {
        signIn("player")
        val activity = openCodeEntry()
        // Counting toasts first lets the test prove exactly one more appears.
        val toasts = ShadowToast.shownToastCount()
        enterCode(activity, "  ")
        // Two seconds of clock give any request time to toast; a server answer would add a second
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(app.getString(R.string.invite_input_code_submit_hint), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loadMoreFetchesTheNextPage() {
        val inviter = signIn("inviter").user
        // Eleven friends bind through the repository, each waiting for its result, so one lands
        // beyond a ten-row first page.
        repeat(11) { n ->
            signIn("friend$n")
            val result = MutableLiveData<ApiResult<InputCode>>()
            InviteInputRepository(scope, MutableLiveData()).inviteInputCode(inviter.inviteCode!!, result)
            until { result.value != null }
        }
        signIn("inviter")
        val friends = Robolectric.buildActivity(FriendsRecordActivity::class.java).setup().get()
        friends.findViewById<View>(R.id.second_tab).performClick()
        val list = friendRows(friends, 1)
        assertEquals(10, list.adapter!!.itemCount)
        // A pull past the list's end, once the refresh has settled.
        val refresh = list.parent as SmartRefreshLayout
        until { refresh.state == RefreshState.None }
        // This triggers the load-more request as a pull past the end would.
        refresh.autoLoadMore()
        until { list.adapter!!.itemCount == 11 }
        // The last page holds the first friend to have entered the code.
        assertEquals(app.getString(R.string.history_item_friend_id, "2"), rowTexts(list).last())
    }

    @Test
    fun theLinkTabShowsMyLinkFromTheServer() {
        val me = signIn("player").user
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        // The expected link is the base URL, then "invite/" and the user's code.
        val link = app.getString(R.string.base_url) + "invite/${me.inviteCode}"
        // A missing text view gives "null" here, so the wait continues until the link has loaded.
        until { activity.findViewById<TextView>(R.id.fragment_invite_model_link_link_text)?.text.toString() == link }
        assertEquals(app.getString(R.string.invite_count_text, 0), activity.findViewById<TextView>(R.id.count_text).text)
        // Its share button shows.
        val share = activity.findViewById<View>(R.id.fragment_invite_model_link_frame_container)
        // isShown and a nonzero height prove the view was laid out, not just marked visible.
        assertTrue(share.isShown && share.height > 0)
    }

    @Test
    fun theCodeTabCopiesAndSharesMyCode() {
        val me = signIn("player").user
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        // The share text ends with this URL, so the test waits for it before sharing.
        until { AppConfig.getShareUrl().isNotEmpty() }
        activity.findViewById<View>(R.id.tab_friends).performClick()
        // The code tab's views exist only once its fragment has been created.
        until { activity.findViewById<View>(R.id.fragment_invite_model_code_action_icon) != null }
        activity.findViewById<View>(R.id.fragment_invite_model_code_action_icon).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(me.inviteCode, clipboard.primaryClip!!.getItemAt(0).text)
        activity.findViewById<View>(R.id.fragment_invite_model_code_frame_container).performClick()
        // The share starts a chooser; the send intent itself is in its EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the share content, a newline, then the share URL.
        assertEquals(app.getString(R.string.user_invite_share_content) + "\n" + AppConfig.getShareUrl(), share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
