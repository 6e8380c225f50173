/*
 * Shows a login screen where the user signs in with Facebook or Google, or sees their account
 * details once signed in. Each provider path builds a LoginInfoBean and passes it to
 * LoginViewModel.login with a type code (1 for Google, 2 for Facebook). When the view model's
 * userLiveData emits, the stored user data is replaced, login and bind events are posted, and the
 * layout switches from the login panel to the user info panel. Click handlers use
 * googleSignInClient and facebookCallbackManager only when clicked, so those lateinit fields just
 * need to be set during initialize.
 */
package com.torrolix.crazyworklife.ui.login.activity

import android.os.Bundle
import android.widget.Checkable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.app.App
import com.torrolix.crazyworklife.base.activity.BaseActivity
import com.torrolix.crazyworklife.base.bean.user.LoginInfoBean
import com.torrolix.crazyworklife.databinding.ActivityLoginBinding
import com.torrolix.crazyworklife.ui.login.viewmodel.LoginViewModel
import com.torrolix.crazyworklife.ui.web.WebViewActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.Profile
import com.facebook.internal.ImageRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONObject
import unnamed.AppConfig
import unnamed.EventCenter
import unnamed.Logger
import unnamed.SoundPlayer
import unnamed.ThemeConfig
import unnamed.ToastUtils
import unnamed.UserDataUpdater
import unnamed.ViewBindingDelegate
import unnamed.copyToClipboard
import unnamed.lastClickTime

class LoginActivity : BaseActivity() {
    private val binding by ViewBindingDelegate(ActivityLoginBinding::class.java, this)

    private lateinit var viewModel: LoginViewModel
    private lateinit var facebookCallbackManager: CallbackManager
    private lateinit var googleSignInClient: GoogleSignInClient

    /**
     * This is registered as a field initializer because the AndroidX result API requires
     * registration before the activity reaches STARTED; a later call would throw.
     */
    private val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onGoogleSignInResult(result)
    }

    /**
     * initClickListeners runs before the Google and Facebook setup. This works because its lambdas
     * read googleSignInClient and facebookCallbackManager only when a click arrives, and by then
     * initialize has finished.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        initViews()
        initClickListeners()
        initGoogleSignIn()
        initFacebookLogin()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .autoDarkModeEnable(false)
            .statusBarColor(ThemeConfig.getThemeRes())
            .init()
    }

    override fun initViewModel() {
        viewModel = getViewModel(LoginViewModel::class.java)
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations closes the screen with no exit transition.
        overridePendingTransition(0, 0)
    }

    override fun observeData() {
        super.observeData()
        // Every emission clears the stored user data, then saves the new user, so the saved data
        // holds only the account just returned. It then posts both events and switches the panels.
        viewModel.userLiveData.observe(this) {
            UserDataUpdater.clearUserData()
            UserDataUpdater.saveUserInfo(it.user)
            EventCenter.instance.loginSuccessEvent.postValue(Unit)
            EventCenter.instance.bindSuccessEvent.postValue(Unit)
            updateLoginView(isLogin = true)
            ToastUtils.showToast(getString(R.string.user_binding_successfully))
        }
    }

    /**
     * This is the fast path. If the SDK already holds both a current token and a profile, the bean
     * is built from them with a 120x120 picture URI and an empty mail, and no network request is
     * made. Otherwise it falls back to a Graph "me" request that uses the token from this login
     * result.
     */
    private fun handleFacebookLogin(result: LoginResult?) {
        val accessToken = AccessToken.getCurrentAccessToken()
        val profile = Profile.getCurrentProfile()

        if (accessToken != null && profile != null) {
            val bean = LoginInfoBean(
                accessToken.userId,
                profile.name,
                profile.getProfilePictureUri(120, 120).toString(),
                ""
            )
            // Login type 2: Facebook
            viewModel.login(bean, 2)
            return
        }

        GraphRequest.newMeRequest(result?.accessToken) { obj, response ->
            onFacebookMeResult(obj, response)
        }.apply {
            parameters = Bundle().apply {
                // This limits the Graph response to the fields that onFacebookMeResult reads.
                putString("fields", "id,name,email,picture")
            }
            executeAsync()
        }
    }

    /**
     * This is the Graph request callback. obj is null when the request gives no body. Then id is
     * null, login is skipped and nothing is shown. mail falls back to an empty string.
     */
    private fun onFacebookMeResult(obj: JSONObject?, response: GraphResponse?) {
        val id = obj?.optString("id")

        val bean = LoginInfoBean(
            tpId = id,
            tpName = obj?.optString("name"),
            icon = ImageRequest.getProfilePictureUri(
                id,
                120, 120,
                AccessToken.getCurrentAccessToken()?.token
            ).toString(),
            mail = obj?.optString("email") ?: ""
        )

        // optString returns a string, using an empty one when the key is absent. So login is
        // skipped only when obj itself is null.
        id?.let {
            viewModel.login(bean, 2)
        }
    }

    private fun onGoogleSignInResult(result: ActivityResult) {
        // When sign-in is cancelled or fails, the returned task is a failed task.
        // handleGoogleSignInTask reports that failure through its catch block.
        GoogleSignIn.getSignedInAccountFromIntent(result.data)?.let { task ->
            handleGoogleSignInTask(task)
        }
    }

    private fun handleGoogleSignInTask(task: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows the task's failure as an ApiException. It is caught below, where
            // the status code is logged and a failure toast is shown.
            val account = task.getResult(ApiException::class.java)
            if (account != null) {
                val googleBean = LoginInfoBean(
                    account.id,
                    account.displayName,
                    account.photoUrl?.toString() ?: "",
                    account.email ?: ""
                )
                // Login type 1: Google
                viewModel.login(googleBean, 1)
            } else {
                ToastUtils.showToast(App.instance.getString(R.string.user_login_fail))
            }
        } catch (e: ApiException) {
            ToastUtils.showToast(App.instance.getString(R.string.user_login_fail))
            Logger.e("Google failed code= ${e.statusCode}  message= ${e.message}")
        }
    }

    private fun initFacebookLogin() {
        facebookCallbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().registerCallback(
            facebookCallbackManager,
            object : FacebookCallback<LoginResult> {
                // Every successful Facebook login goes through handleFacebookLogin, which decides
                // between cached SDK data and a Graph request.
                override fun onSuccess(result: LoginResult) {
                    handleFacebookLogin(result)
                }

                override fun onCancel() {
                    ToastUtils.showToast(getString(R.string.user_login_cancel))
                }

                override fun onError(error: FacebookException) {
                    ToastUtils.showToast(getString(R.string.user_login_fail))
                }
            }
        )
    }

    private fun initGoogleSignIn() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(App.instance.getString(R.string.web_client_id))
            .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    private fun initClickListeners() {
        binding.run {
            userInfoLayout.mCopy
                .setOnClickListener {
                    SoundPlayer.play(2)
                    // The email copied here comes from AppConfig, the same value shown in mEmail.
                    this@LoginActivity.copyToClipboard(AppConfig.getEmail())
                }

            logoImage
                .setOnClickListener {
                    SoundPlayer.play(2)
                    finish()
                }

            loginLayout.iconLeft.let { button ->
                button.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    SoundPlayer.play(2)
                    // Ignore repeated clicks within one second
                    if (currentTimeMillis - button.lastClickTime > 1000L || button is Checkable) {
                        button.lastClickTime = currentTimeMillis
                        // Read permissions public_profile and email are requested, so the Graph
                        // fallback can return name, picture and email.
                        LoginManager.getInstance()
                            .logInWithReadPermissions(
                                this@LoginActivity,
                                facebookCallbackManager, listOf("public_profile", "email")
                            )
                    }
                }
            }

            loginLayout.iconRight.let { button ->
                button.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    SoundPlayer.play(2)
                    // This uses the same one-second guard as the Facebook button. Only an accepted
                    // click starts the Google sign-in intent through the launcher registered
                    // above.
                    if (currentTimeMillis - button.lastClickTime > 1000L || button is Checkable) {
                        button.lastClickTime = currentTimeMillis
                        googleSignInClient.signInIntent.let { intent ->
                            googleSignInLauncher.launch(intent)
                        }
                    }
                }
            }

            titleText.let { text ->
                text.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    SoundPlayer.play(2)
                    // The title text opens the privacy URL in WebViewActivity, with the same
                    // one-second guard.
                    if (currentTimeMillis - text.lastClickTime > 1000L || text is Checkable) {
                        text.lastClickTime = currentTimeMillis
                        WebViewActivity.start(
                            this@LoginActivity,
                            getString(R.string.privacy_url)
                        )
                    }
                }
            }
        }
    }

    private fun initViews() {
        binding.run {
            root.background = ContextCompat.getDrawable(this@LoginActivity, ThemeConfig.getThemeRes())
            // isInvisible keeps the group's layout space when AppConfig.showLogin is false. The
            // login content is hidden without shifting the rest of the panel.
            loginLayout.contentGroup.isInvisible = !AppConfig.showLogin
            // The starting panel depends on whether a user is already signed in, so returning
            // users see their details right away.
            updateLoginView(isLogin = UserDataUpdater.isSigned())
        }
    }

    /**
     * Exactly one of the two panels is visible at a time. The signed-in panel is filled from
     * AppConfig. The signed-out panel puts the uid into its title.
     */
    private fun updateLoginView(isLogin: Boolean) {
        binding.apply {
            userInfoLayout.root.isVisible = isLogin
            loginLayout.root.isVisible = !isLogin
            if (isLogin) {
                userInfoLayout.apply {
                    mUid.text = AppConfig.uid
                    mEmail.text = AppConfig.getEmail()
                    mNickname.text = AppConfig.name
                }
            } else {
                // The login_uid string resource is used as a format pattern with AppConfig.uid as
                // its only argument.
                loginLayout.titleText.text =
                    String.format(getString(R.string.login_uid), AppConfig.uid)
            }
        }
    }
}
