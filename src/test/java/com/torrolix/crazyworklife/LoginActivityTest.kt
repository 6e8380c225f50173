/*
 * The tests build on MainScreenTestBase, which supplies the app, the server and its port, until,
 * untilLater, startMain, main and its binding, serverUser and withPortClosed. Each test starts
 * from an unbound guest, with cancel flags off, no Facebook token or profile, and the server's
 * user saved locally. open builds LoginActivity, possibly from an intent the main screen started,
 * and binds ActivityLoginBinding to its root. Binding starts from the loginLayout icons. Success
 * is read from userInfoLayout and toasts, and a failure from the server-side name staying
 * "player1".
 */
package com.torrolix.crazyworklife

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.torrolix.crazyworklife.databinding.ActivityLoginBinding
import com.torrolix.crazyworklife.ui.login.activity.LoginActivity
import com.torrolix.crazyworklife.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig
import unnamed.UserDataUpdater

/**
 * Account binding on LoginActivity: the guest binds a Facebook or Google account through the
 * stand-in SDKs and the stand-in game server, and the privacy link opens the web view.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : MainScreenTestBase() {

    /**
     * The cancel flags are class-level and persist between tests, so each test resets what another
     * test set.
     */
    @Before
    fun signInAsGuest() {
        LoginManager.standInUserCancels = false
        GoogleSignIn.standInUserCancels = false
        AccessToken.setCurrentAccessToken(null)
        Profile.setCurrentProfile(null)
        // The guest is saved locally, so AppConfig and the title show uid 1 before any binding.
        UserDataUpdater.saveUserBean(serverUser())
    }

    private fun open(intent: Intent? = null): Pair<LoginActivity, ActivityLoginBinding> {
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        // It binds the content view's first child, the root the activity inflated, to reach its
        // views.
        return activity to ActivityLoginBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /** Taps Google and hands the stand-in sign-in screen's answer back to the login screen. */
    private fun signInWithGoogle(activity: LoginActivity, binding: ActivityLoginBinding) {
        // The right icon starts Google sign-in for a result.
        binding.loginLayout.iconRight.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The sign-in hub built from that request sets its result code and intent during setup.
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, request.intent).setup().get()
        // Without this the login screen never gets the sign-in's answer, because there is no real
        // activity result.
        shadowOf(activity).receiveResult(request.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun facebookBindingShowsTheBoundUser() {
        val (_, binding) = open()
        assertEquals(app.getString(R.string.login_uid, "1"), binding.loginLayout.titleText.text.toString())
        // The left icon starts the Facebook login.
        binding.loginLayout.iconLeft.performClick()
        // The user panel only shows once the server has answered the bind request.
        until { binding.userInfoLayout.root.visibility == View.VISIBLE }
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
        until { binding.userInfoLayout.root.visibility == View.VISIBLE }
        assertEquals("1", binding.userInfoLayout.mUid.text.toString())
        assertEquals(GoogleSignIn.USER_EMAIL, binding.userInfoLayout.mEmail.text.toString())
        assertEquals(GoogleSignIn.USER_NAME, binding.userInfoLayout.mNickname.text.toString())

        // Copy puts the bound email on the clipboard and shows a toast.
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
        // A cancel sends no request, so one idle is enough.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.user_login_cancel), toast())
        assertEquals(View.VISIBLE, binding.loginLayout.root.visibility)
        assertEquals(View.GONE, binding.userInfoLayout.root.visibility)
        // An unchanged server-side name shows nothing was bound.
        assertEquals("player1", serverUser().user.name)
    }

    @Test
    fun privacyLinkOpensWebViewOnTheSetUrl() {
        val (activity, binding) = open()
        // The title text opens the privacy link in WebViewActivity.
        binding.titleText.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // lastLoadedUrl is the URL passed to loadUrl on the page's first child WebView.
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
        // A cancelled Google sign-in shows the login-failed toast.
        assertEquals(app.getString(R.string.user_login_fail), toast())
        assertEquals("player1", serverUser().user.name)

        // The server can't be reached: its error is shown and the login buttons stay. A bound
        // socket that does not listen keeps the port closed while the request runs.
        server.stop()
        withPortClosed(port) {
            binding.loginLayout.iconLeft.performClick()
            // The network error toast only comes once the refused connection has been handled.
            until { toast() == app.getString(R.string.msg_has_network_error) }
        }
        assertEquals(View.VISIBLE, binding.loginLayout.root.visibility)
        assertEquals(View.GONE, binding.userInfoLayout.root.visibility)
    }

    @Test
    fun theScreenOpensOnThePanelOnlyForABoundAccount() {
        // Today's daily sign-in is no binding.
        AppConfig.setSignAvailable(false)
        // Without a stored email the guest opens on the login buttons.
        assertEquals(View.VISIBLE, open().second.loginLayout.root.visibility)
        // A stored email counts as bound, so the screen opens on the panel showing it.
        AppConfig.setEmail(GoogleSignIn.USER_EMAIL)
        val binding = open().second
        assertEquals(View.GONE, binding.loginLayout.root.visibility)
        assertEquals(GoogleSignIn.USER_EMAIL, binding.userInfoLayout.mEmail.text.toString())
    }

    @Test
    fun theLoginButtonsShowOnlyWhileTheServerAllowsLogin() {
        // Login is allowed until the server or a test turns showLogin off.
        assertTrue(AppConfig.showLogin)
        assertEquals(View.VISIBLE, open().second.loginLayout.iconLeft.visibility)
        AppConfig.showLogin = false
        val binding = open().second
        // Either GONE or INVISIBLE passes; only VISIBLE fails.
        assertFalse(binding.loginLayout.iconLeft.visibility == View.VISIBLE)
        assertFalse(binding.loginLayout.iconRight.visibility == View.VISIBLE)
    }

    @Test
    fun theMainScreenSendsAGuestToLoginAndLetsABoundUserOnAndShowsItTheExchange() {
        startMain()
        // The exchange group hides the coin at the screen's next layout.
        untilLater { !binding.coinIcon.isShown }
        // The avatar sends a guest to LoginActivity.
        binding.avatarIcon.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)

        // The login screen is built from the main screen's own intent.
        val (login, loginBinding) = open(intent)
        signInWithGoogle(login, loginBinding)
        until { loginBinding.userInfoLayout.root.visibility == View.VISIBLE }
        // After binding, the coin shows again on the main screen.
        untilLater { binding.coinIcon.isShown }
        // Earlier starts are cleared, so the check below only sees what topIcon starts.
        shadowOf(main).clearNextStartedActivities()
        binding.topIcon.performClick()
        // No activity starts: a bound user is not sent to login.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
