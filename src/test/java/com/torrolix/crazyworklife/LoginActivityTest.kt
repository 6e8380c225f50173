package com.torrolix.crazyworklife

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.torrolix.crazyworklife.base.bean.user.UserBean
import com.torrolix.crazyworklife.databinding.ActivityLoginBinding
import com.torrolix.crazyworklife.databinding.ActivityMainBinding
import com.torrolix.crazyworklife.ui.login.activity.LoginActivity
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import com.torrolix.crazyworklife.ui.web.WebViewActivity
import gameserver.GameServer
import java.net.InetSocketAddress
import java.net.Socket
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
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig
import unnamed.MainRepository
import unnamed.UserDataUpdater

/**
 * Account binding on LoginActivity: the guest binds a Facebook or Google account through the
 * stand-in SDKs and the stand-in game server, and the privacy link opens the web view.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val port = Uri.parse(app.getString(R.string.base_url)).port
    private var server: GameServer? = null

    @Before
    fun signInAsGuest() {
        LoginManager.standInUserCancels = false
        GoogleSignIn.standInUserCancels = false
        AccessToken.setCurrentAccessToken(null)
        Profile.setCurrentProfile(null)
        server = GameServer(port).start()
        UserDataUpdater.saveUserBean(guest())
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /** The device's user record, as the app's start asks for it. */
    private fun guest(): UserBean {
        val user = MutableLiveData<UserBean>()
        MainRepository(CoroutineScope(Dispatchers.Main), MutableLiveData()).authDevice(user, MutableLiveData())
        awaitUntil { user.value != null }
        return user.value!!
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    private fun awaitUntil(condition: () -> Boolean) = runMainLooperUntil(Duration.ofSeconds(60), done = condition)

    private fun open(intent: Intent? = null): Pair<LoginActivity, ActivityLoginBinding> {
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        return activity to ActivityLoginBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /** Taps Google and hands the stand-in sign-in screen's answer back to the login screen. */
    private fun signInWithGoogle(activity: LoginActivity, binding: ActivityLoginBinding) {
        binding.loginLayout.iconRight.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, request.intent).setup().get()
        shadowOf(activity).receiveResult(request.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun facebookBindingShowsTheBoundUser() {
        val (_, binding) = open()
        assertEquals(app.getString(R.string.login_uid, "1"), binding.loginLayout.titleText.text.toString())
        binding.loginLayout.iconLeft.performClick()
        awaitUntil { binding.userInfoLayout.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.loginLayout.root.visibility)
        assertEquals("1", binding.userInfoLayout.mUid.text.toString())
        assertEquals(LoginManager.USER_EMAIL, binding.userInfoLayout.mEmail.text.toString())
        assertEquals(LoginManager.USER_NAME, binding.userInfoLayout.mNickname.text.toString())
        assertEquals(app.getString(R.string.user_binding_successfully), toast())
    }

    @Test
    fun googleBindingShowsTheBoundUserAndCopiesItsEmail() {
        val (activity, binding) = open()
        signInWithGoogle(activity, binding)
        awaitUntil { binding.userInfoLayout.root.visibility == View.VISIBLE }
        assertEquals("1", binding.userInfoLayout.mUid.text.toString())
        assertEquals(GoogleSignIn.USER_EMAIL, binding.userInfoLayout.mEmail.text.toString())
        assertEquals(GoogleSignIn.USER_NAME, binding.userInfoLayout.mNickname.text.toString())

        binding.userInfoLayout.mCopy.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(GoogleSignIn.USER_EMAIL, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.setting_copy_success), toast())
    }

    @Test
    fun cancelledFacebookLoginShowsCancelAndBindsNothing() {
        LoginManager.standInUserCancels = true
        val (_, binding) = open()
        binding.loginLayout.iconLeft.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.user_login_cancel), toast())
        assertEquals(View.VISIBLE, binding.loginLayout.root.visibility)
        assertEquals(View.GONE, binding.userInfoLayout.root.visibility)
        assertEquals("player1", guest().user.name)
    }

    @Test
    fun privacyLinkOpensWebViewOnTheSetUrl() {
        val (activity, binding) = open()
        binding.titleText.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val view = web.binding.root.getChildAt(0) as WebView
        assertEquals(app.getString(R.string.privacy_url), shadowOf(view).lastLoadedUrl)
    }

    @Test
    fun aFailedSignInOrBindLeavesTheGuestUnbound() {
        // The Google sign-in screen cancelled: a failure toast, no request.
        GoogleSignIn.standInUserCancels = true
        val (activity, binding) = open()
        signInWithGoogle(activity, binding)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.user_login_fail), toast())
        assertEquals("player1", guest().user.name)

        // The server can't be reached: its error is shown and the login buttons stay. A bound
        // socket that does not listen keeps the port closed while the request runs.
        server?.stop()
        server = null
        Socket().use { socket ->
            socket.reuseAddress = true
            while (!runCatching { socket.bind(InetSocketAddress("127.0.0.1", port)) }.isSuccess) Thread.sleep(500)
            binding.loginLayout.iconLeft.performClick()
            awaitUntil { toast() == app.getString(R.string.msg_has_network_error) }
        }
        assertEquals(View.VISIBLE, binding.loginLayout.root.visibility)
        assertEquals(View.GONE, binding.userInfoLayout.root.visibility)
    }

    @Test
    fun theScreenOpensOnThePanelOnlyForABoundAccount() {
        // Today's daily sign-in is no binding.
        AppConfig.setSignAvailable(false)
        assertEquals(View.VISIBLE, open().second.loginLayout.root.visibility)
        AppConfig.setEmail(GoogleSignIn.USER_EMAIL)
        val binding = open().second
        assertEquals(View.GONE, binding.loginLayout.root.visibility)
        assertEquals(GoogleSignIn.USER_EMAIL, binding.userInfoLayout.mEmail.text.toString())
    }

    @Test
    fun theLoginButtonsShowOnlyWhileTheServerAllowsLogin() {
        assertTrue(AppConfig.showLogin)
        assertEquals(View.VISIBLE, open().second.loginLayout.iconLeft.visibility)
        AppConfig.showLogin = false
        val binding = open().second
        assertFalse(binding.loginLayout.iconLeft.visibility == View.VISIBLE)
        assertFalse(binding.loginLayout.iconRight.visibility == View.VISIBLE)
    }

    @Test
    fun theMainScreenSendsAGuestToLoginAndLetsABoundUserOn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = DataBindingUtil.getBinding<ActivityMainBinding>(
            main.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )!!
        home.avatarIcon.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)

        val (login, binding) = open(intent)
        signInWithGoogle(login, binding)
        awaitUntil { binding.userInfoLayout.root.visibility == View.VISIBLE }
        shadowOf(main).clearNextStartedActivities()
        home.topIcon.performClick()
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
