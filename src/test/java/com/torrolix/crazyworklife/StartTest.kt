/*
 * Tests the app's start in Robolectric using MainScreenTestBase's helpers and server. On a first
 * run SplashActivity shows a PrivacyDialog, and accepting it starts MainActivity, which signs the
 * device in and shows the balances. Once privacy has been accepted, the splash starts MainActivity
 * at once. An install referrer from a Play service registered with the shadow package manager sets
 * isOpenExchange. When started inside XposedBridge.main, the app shows a VirtualErrorDialog and
 * does not sign in. The tests share the AppConfig singleton and the device's ANDROID_ID, which one
 * test switches to act as two players.
 */
package com.torrolix.crazyworklife

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.torrolix.crazyworklife.base.bean.user.IndexSignReward
import com.torrolix.crazyworklife.databinding.ActivityMainBinding
import com.torrolix.crazyworklife.ui.dialog.VirtualErrorDialog
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import com.torrolix.crazyworklife.ui.splash.activity.SplashActivity
import de.robv.android.xposed.XposedBridge
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppConfig
import unnamed.CountdownManager
import unnamed.PrivacyDialog

/** The start: privacy on the first run, the gate, and the guest's sign-in against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest : MainScreenTestBase() {

    /**
     * Privacy has not been accepted, so the splash must show the dialog before anything else.
     */
    @Test
    fun firstRunAsksForPrivacyThenMainShowsTheGuestsBalances() {
        // This device earns the daily 100 gold on the server beforehand, then starts signed out.
        onTheServer { ask<IndexSignReward> { requestIndexSignReward(it) } }
        // setup() runs the splash through resume, so its dialog is already showing when it is read
        // on the next line.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val privacy = ShadowDialog.getLatestDialog()
        assertTrue(privacy is PrivacyDialog)
        privacy.requireViewById<View>(R.id.privacyAgree).performClick()

        // Agreeing records MainActivity as the splash's next started activity, which this test
        // then builds.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The token shows sign-in has finished. The 2 seconds of idle looper time then let the
        // delayed balance updates reach the header.
        until { AppConfig.iceToken.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val binding = DataBindingUtil.getBinding<ActivityMainBinding>(
            main.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )!!
        // The 100 gold earned beforehand under the same ANDROID_ID shows up in AppConfig. The
        // header text is trimmed before comparing because it may carry padding.
        assertEquals(100, AppConfig.gold)
        assertEquals("100", binding.mainHeadLayout.firstNumView.text.trim())
    }

    @Test
    fun laterRunOpensMainAtOnce() {
        // With privacy already accepted, the splash skips the dialog, starts MainActivity and
        // finishes itself.
        AppConfig.setPrivacyAccepted(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun anInstallThroughAFriendsLinkIsReportedAndOpensTheExchange() {
        // serverUser() is read while the ANDROID_ID is "friend", so the invite code belongs to a
        // different device from the "player" the app then signs in as.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "friend")
        val friendsCode = serverUser().user.inviteCode!!
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "player")
        // Google Play, which tells the app the referrer of the friend's link.
        val playStore = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        // The Play package, its service and the bind action are all registered, so a bind to that
        // action resolves to playStore. The Stub's c method then answers with friendsCode under
        // install_referrer.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = playStore.packageName; versionCode = 80837300 })
        shadowOf(app.packageManager).addServiceIfNotPresent(playStore)
        shadowOf(app.packageManager).addIntentFilterForService(playStore, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindService(playStore, object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = bundleOf("install_referrer" to friendsCode)
        })
        AppConfig.setPrivacyAccepted(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        // isOpenExchange turning true shows that the referral was handled. The referrer is also
        // marked as checked.
        until { AppConfig.isOpenExchange }
        assertTrue(AppConfig.isInstallReferrerChecked())
    }

    @Test
    fun aHookedAppShowsVirtualErrorDialogThatBackDoesNotCloseAndDoesNotSignIn() {
        var main: MainActivity? = null
        // MainActivity is built inside the XposedBridge.main callback, so the app starts in that
        // environment.
        XposedBridge.main { main = Robolectric.buildActivity(MainActivity::class.java).setup().get() }
        // The looper is idled, then the test sleeps 500 ms of real time for work on other threads,
        // then idles again to deliver the results.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        val gate = main!!.supportFragmentManager.findFragmentByTag("VirtualErrorDialog") as VirtualErrorDialog
        // The exit button shows the countdown as CountdownManager.SECONDS followed by "s".
        assertEquals("${CountdownManager.SECONDS}s", gate.requireView().findViewById<TextView>(R.id.mExitButton).text)
        // An empty token shows that no sign-in took place behind the dialog.
        assertEquals("", AppConfig.iceToken)

        // After back is pressed and 2 seconds of looper time pass, the dialog must still be
        // showing.
        gate.requireDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(gate.requireDialog().isShowing)
    }
}
