/*
 * Drives the skin screen end to end in Robolectric against a local GameServer listening on the
 * port of the app's base_url. Each test sets the new player's starting diamonds, starts the
 * server, builds MainActivity and waits for sign-in, then builds SkinActivity from the intent that
 * the main screen's skin button started. The helpers until, answer and item pump the main looper
 * while replies arrive on the server's thread. The tests then read the results from the labels,
 * the main screen's role animation, the screen backgrounds and AppConfig.
 * GameServer.standInStartDiamonds and AppConfig are shared across tests, so stopServer resets the
 * former after each test.
 */
package com.torrolix.crazyworklife

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.torrolix.crazyworklife.base.bean.skin.SkinBean
import com.torrolix.crazyworklife.databinding.ActivityMainBinding
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import com.torrolix.crazyworklife.ui.skin.activity.SkinActivity
import com.torrolix.crazyworklife.ui.skin.fragment.SkinPager1Fragment
import com.torrolix.crazyworklife.ui.skin.fragment.SkinUserPager1Fragment
import com.torrolix.crazyworklife.ui.skin.fragment.SkinUserPager2Fragment
import gameserver.GameServer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig
import unnamed.SkinRepository

/**
 * The skin screen, opened from the main screen, against the stand-in server: picking an owned
 * character skin or background theme, and buying a locked one with diamonds.
 */
@RunWith(RobolectricTestRunner::class)
class SkinScreenTest {
    /**
     * The application context supplies the resources for labels and colors, and the base_url from
     * which the server's port is taken.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The scope runs on the main dispatcher, so SkinRepository calls made directly by a test run
     * their coroutines on the main looper that until drives.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * The port is parsed from the app's own base_url string, so the app's requests land on this
     * server without any extra configuration.
     */
    private val server = GameServer(Uri.parse(app.getString(R.string.base_url)).port)
    /**
     * Both screens are set by openMain and openSkins, so a test must call those helpers before it
     * touches main or skins.
     */
    private lateinit var main: MainActivity
    private lateinit var skins: SkinActivity

    /**
     * This runs after each test. It first lets the app's in-flight requests finish while the
     * server can still answer them, then stops the server. It then puts the starting diamonds back
     * to 0 for the next test.
     */
    @After
    fun stopServer() {
        awaitAppRequests()
        server.stop()
        GameServer.standInStartDiamonds = 0
    }

    /** Runs the main looper and its clock until [done] holds (answers come from the server's thread). */
    private fun until(done: () -> Boolean) =
        runMainLooperUntil(Duration.ofSeconds(60), Duration.ofMillis(20), done = done)

    /**
     * The request gets a fresh LiveData and the looper is pumped until that LiveData holds a
     * value. A request that never posts runs into until's 60-second limit.
     */
    private fun <T> answer(request: (MutableLiveData<T>) -> Unit): T {
        val data = MutableLiveData<T>()
        request(data)
        until { data.value != null }
        return data.value!!
    }

    /** A new player with this many diamonds opens the game, which signs the device in. */
    private fun openMain(diamonds: Int) {
        // The balance is set before start and before the main screen signs in, so the sign-in
        // reports it and the wait below can compare AppConfig.diamonds against it.
        GameServer.standInStartDiamonds = diamonds
        server.start()
        // setup() takes the activity through create, start and resume, which begins the device
        // sign-in that the next line waits for.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A non-empty token shows that sign-in has finished, and the matching diamonds show that
        // the balance has reached AppConfig.
        until { AppConfig.iceToken.isNotEmpty() && AppConfig.diamonds == diamonds }
    }

    /**
     * The binding is looked up from the content root on every read. The !! throws if that root was
     * not inflated through data binding.
     */
    private val mainBinding
        get() = DataBindingUtil.getBinding<ActivityMainBinding>(content(main))!!

    /**
     * The first child of android.R.id.content is the root view that the activity set as its
     * content.
     */
    private fun content(activity: FragmentActivity) =
        activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * The cast throws a ClassCastException if the root's background is anything other than a plain
     * color drawable.
     */
    private fun backgroundColor(activity: FragmentActivity) = (content(activity).background as ColorDrawable).color

    /** The skin button of the main screen opens the skin screen. */
    private fun openSkins() {
        // In Robolectric the click only records the started intent. The next line consumes that
        // intent from shadowOf(main) and builds SkinActivity from it.
        mainBinding.heartIcon.performClick()
        skins = Robolectric.buildActivity(SkinActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The item of the skin page shown now, once its list has arrived. */
    private fun item(page: Class<out Fragment>, id: Int): View {
        // The list arrives asynchronously, so the lookup is retried on every pump. Only a resumed
        // fragment of the page class counts, which selects the page now shown.
        var item: View? = null
        until {
            item = skins.supportFragmentManager.fragments.lastOrNull { page.isInstance(it) && it.isResumed }
                ?.view?.findViewById(id)
            // The condition returns false while the view is missing. A non-empty label shows that
            // the item's data has been bound.
            label(item ?: return@until false).isNotEmpty()
        }
        return item!!
    }

    /**
     * This reads the text of the item's button label, such as the in-use text, the use text or a
     * price like "  300".
     */
    private fun label(item: View) =
        item.findViewById<TextView>(R.id.layout_skin_button_view_label_text).text.toString()

    /** The name of the role animation the main screen plays. */
    private fun role() = mainBinding.coinAnimation.composition?.layers?.firstOrNull()?.name

    /**
     * A player with 0 diamonds starts with skin 1 in use. Pressing the lock icon finishes the skin
     * screen and starts the main screen again.
     */
    @Test
    fun theSkinButtonOpensTheSkinScreenAndItsLockReturnsToTheMainScreen() {
        openMain(0)
        openSkins()
        assertEquals(app.getString(R.string.skin_in_use), label(item(SkinUserPager1Fragment::class.java, R.id.mItem1)))

        // requireViewById throws if lockIcon is missing, so a layout change fails here rather than
        // passing silently.
        skins.requireViewById<View>(R.id.lockIcon).performClick()

        // The intent is checked as well as the finishing state, so the test shows the screen
        // returns to the main screen and does not just close.
        assertTrue(skins.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(skins).nextStartedActivity.component?.className)
    }

    /** On the phone's screen, the last item of each page shows whole, its button included. */
    @Test
    fun theLastCharacterSkinAndThemeOfTheirPagesShowWhole() {
        // With 0 diamonds only the owned items count here. Item 4 is the last on each page.
        openMain(0)
        openSkins()
        // Showing whole means the visible rect has the item's full height. A bottom cut-off by the
        // screen edge would make shown.height() smaller than item.height.
        fun assertWhole(item: View) {
            // Idling first lets layout run, so the sizes and the visible rect are current.
            ShadowLooper.idleMainLooper()
            val shown = Rect()
            // getGlobalVisibleRect returns false when no part of the item is on screen.
            assertTrue(item.getGlobalVisibleRect(shown))
            assertEquals(item.height, shown.height())
        }
        assertWhole(item(SkinUserPager1Fragment::class.java, R.id.mItem4))
        // tv4 switches the screen from the character skins to the theme page.
        skins.requireViewById<View>(R.id.tv4).performClick()
        assertWhole(item(SkinPager1Fragment::class.java, R.id.mItem4))
    }

    @Test
    fun choosingAnOwnedSkinChangesTheMainScreensRole() {
        // Skin 2 is chosen directly through SkinRepository before the screen opens. The screen
        // then lists skin 2 with skin_use rather than skin_in_use, and the main screen still plays
        // role1.
        openMain(50)
        answer<Int> { SkinRepository(scope).submitSelectUser(2, it) }
        // Waiting for role1 first makes the later change to role2 traceable to the click, not to
        // the animation's first load.
        until { role() == "role1" }
        openSkins()
        val skin2 = item(SkinUserPager1Fragment::class.java, R.id.mItem2)
        assertEquals(app.getString(R.string.skin_use), label(skin2))

        // Clicking an owned, unused skin returns to the main screen and finishes the skin screen.
        // The role check waits because the main screen updates asynchronously.
        skin2.performClick()

        until { role() == "role2" }
        assertEquals(MainActivity::class.java.name, shadowOf(skins).nextStartedActivity.component?.className)
        assertTrue(skins.isFinishing)
    }

    @Test
    fun choosingAnOwnedThemeRepaintsTheSkinScreenAndTheMainScreen() {
        openMain(50)
        // Theme 2 is chosen on the server first. After the same choice in the screen, it is shown
        // in use and disabled.
        answer<Int> { SkinRepository(scope).submitBackground(2, it) }
        openSkins()
        skins.requireViewById<View>(R.id.tv4).performClick()
        val theme2 = item(SkinPager1Fragment::class.java, R.id.mItem2)

        theme2.performClick()
        // Idling runs the repaint that the click posted, before the colors are read.
        ShadowLooper.idleMainLooper()

        // The same theme_shadow color must reach both the skin screen and the main screen beneath
        // it.
        val shadow = ContextCompat.getColor(app, R.color.theme_shadow)
        assertEquals(shadow, backgroundColor(skins))
        assertEquals(shadow, backgroundColor(main))
        assertEquals(app.getString(R.string.skin_in_use), label(theme2))
        // An item in use is disabled, so it cannot be chosen again.
        assertFalse(theme2.isEnabled)
    }

    @Test
    fun buyingALockedSkinSpendsDiamondsAndUnlocksIt() {
        // Skin 5 costs 300, so 400 diamonds buy it and leave 100 (400 − 300 = 100).
        openMain(400)
        openSkins()
        // Waiting for the first page to fill before pressing the right arrow makes the paging act
        // on a loaded list.
        item(SkinUserPager1Fragment::class.java, R.id.mItem1)
        skins.requireViewById<View>(R.id.mUserSkinRight).performClick()
        val skin5 = item(SkinUserPager2Fragment::class.java, R.id.mItem5)
        // The price label is the number preceded by two spaces.
        assertEquals("  300", label(skin5))

        skin5.performClick()
        // A successful purchase closes the skin screen, and the waits below depend on that.
        until { skins.isFinishing }

        assertEquals(100, AppConfig.diamonds)
        until { role() == "role5" }
        // The server's list must show skin 5 unlocked. single() throws unless exactly one entry
        // has id 5.
        val list = answer<SkinBean> { SkinRepository(scope).requestUserBgList(it) }
        assertTrue(list.list.single { it.id == 5 }.unlock)
        // Opened again, the screen does not take the purchase for a new one.
        openSkins()
        item(SkinUserPager1Fragment::class.java, R.id.mItem1)
        assertFalse(skins.isFinishing)
        assertEquals(100, AppConfig.diamonds)
    }

    @Test
    fun buyingALockedThemeSpendsDiamondsAndPaintsTheSkinScreenWithIt() {
        // Theme 2 costs 50, so 60 diamonds leave 10 after the purchase.
        openMain(60)
        openSkins()
        skins.requireViewById<View>(R.id.tv4).performClick()
        val theme2 = item(SkinPager1Fragment::class.java, R.id.mItem2)
        assertEquals("  50", label(theme2))

        theme2.performClick()
        // The item is looked up again on each pump, since after the purchase the page's list may
        // be rebound.
        until { label(item(SkinPager1Fragment::class.java, R.id.mItem2)) == app.getString(R.string.skin_in_use) }

        assertEquals(10, AppConfig.diamonds)
        assertEquals(ContextCompat.getColor(app, R.color.theme_shadow), backgroundColor(skins))
    }

    @Test
    fun buyingWithTooFewDiamondsShowsTheServersMessageAndUnlocksNothing() {
        // 20 diamonds are below skin 2's price of 50, so the server refuses the purchase.
        openMain(20)
        openSkins()
        val skin2 = item(SkinUserPager1Fragment::class.java, R.id.mItem2)

        skin2.performClick()
        // The toast appears only after the server's reply, so the test waits for it before
        // comparing its text.
        until { ShadowToast.getTextOfLatestToast() != null }

        // The toast text is the server's message, passed through unchanged.
        assertEquals("not enough diamonds", ShadowToast.getTextOfLatestToast())
        assertEquals("  50", label(skin2))
        assertEquals(20, AppConfig.diamonds)
        // The current skin stays 1 and the screen stays open, so nothing changed locally after the
        // refusal.
        assertEquals(1, AppConfig.mCurrentListSkin)
        assertFalse(skins.isFinishing)
    }
}
