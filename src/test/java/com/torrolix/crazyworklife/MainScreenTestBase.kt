package com.torrolix.crazyworklife

import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.torrolix.crazyworklife.base.bean.user.UserBean
import com.torrolix.crazyworklife.databinding.ActivityMainBinding
import com.torrolix.crazyworklife.databinding.LayoutGameProgressBinding
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import gameserver.GameServer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig
import unnamed.MainRepository

/**
 * The main screen against the stand-in server, started as StartTest starts it: the server's state
 * is set up with the app's own requests, then MainActivity signs the guest in. Tests of other
 * screens and of the server's requests use it for the stand-in server on the app's port.
 */
abstract class MainScreenTestBase {
    protected val app = RuntimeEnvironment.getApplication()
    protected val port = Uri.parse(app.getString(R.string.base_url)).port
    protected val server = GameServer(port)
    protected lateinit var main: MainActivity
    protected lateinit var binding: ActivityMainBinding
    private var tapTime = 0L

    @Before
    fun startServer() {
        server.start()
    }

    @After
    fun stopServer() {
        awaitAppRequests()
        server.stop()
    }

    /** Runs the main looper until [done] holds (answers come from the server's thread). */
    protected fun until(done: () -> Boolean) = runMainLooperUntil(Duration.ofSeconds(60), done = done)

    /** The same while the main looper's clock runs on, for animations and countdowns. */
    protected fun untilLater(done: () -> Boolean) =
        runMainLooperUntil(Duration.ofSeconds(60), Duration.ofMillis(100), done = done)

    /** One request of this device to the server, as the app makes it, and its answer. */
    protected fun <T> ask(request: MainRepository.(MutableLiveData<T>) -> Unit): T {
        val answer = MutableLiveData<T>()
        MainRepository(CoroutineScope(Dispatchers.Main), MutableLiveData()).request(answer)
        until { answer.value != null }
        return answer.value!!
    }

    /** What the server keeps for this device, as the sign-in answers it. */
    protected fun serverUser(): UserBean = ask { authDevice(it, MutableLiveData()) }

    /** Makes [requests] as this device before the app starts, which then signs in afresh. */
    protected fun onTheServer(requests: () -> Unit) {
        AppConfig.iceToken = serverUser().user.iceToken!!
        requests()
        AppConfig.iceToken = ""
    }

    /** A user who bound an account, as LoginActivity leaves one. */
    protected fun signedIn() {
        app.getSharedPreferences("app_config", 0).edit().putString("SP_USER_EMAIL", "player@example.com").apply()
    }

    protected fun startMain() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { AppConfig.iceToken.isNotEmpty() }
        binding = DataBindingUtil.getBinding(main.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    protected fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger on the worker, well apart from the last; false when the worker does not take it. */
    protected fun tap(): Boolean {
        tapTime += 1000
        val counter = binding.clickCounter
        val taken = counter.dispatchTouchEvent(MotionEvent.obtain(tapTime, tapTime, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        if (taken) counter.dispatchTouchEvent(MotionEvent.obtain(tapTime, tapTime + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        return taken
    }

    /** Waits past the screen's debounce of a second tap on one view. */
    protected fun later() = Thread.sleep(1100)

    protected inline fun <reified T : Fragment> shown(tag: String): T {
        until { (main.supportFragmentManager.findFragmentByTag(tag) as? T)?.isResumed == true }
        return main.supportFragmentManager.findFragmentByTag(tag) as T
    }

    protected fun money() = binding.mainHeadLayout.titleText.text.toString()

    protected fun gold() = binding.mainHeadLayout.firstNumView.text.trim().toString()

    protected fun diamonds() = binding.mainHeadLayout.secondNumView.text.trim().toString()

    protected fun progressText() =
        LayoutGameProgressBinding.bind(binding.gameProgress.getChildAt(0)).valueText.text.toString()
}
