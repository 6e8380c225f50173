package com.torrolix.crazyworklife

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.torrolix.crazyworklife.ui.splash.activity.SplashActivity
import gameserver.GameServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command (`mvn -o -B test -Dtest=StartApp`), not one of the tests: starts the
 * stand-in server on loopback and the app at SplashActivity as its host does here, accepts the
 * privacy dialog of a first run as a user would, and saves a whole-screen PNG under
 * target/screenshots each time a new screen or dialog shows, until the app rests on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val folder = File("target/screenshots").apply { deleteRecursively(); mkdirs() }
    private var shown: Pair<Activity, Any?>? = null

    @Test
    fun start() {
        val server = GameServer(Uri.parse(app.getString(R.string.base_url)).port).start()
        try {
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            while (true) {
                settle(activity)
                ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                    ?.findViewById<View>(R.id.privacyAgree)?.performClick()
                val next = shadowOf(activity).nextStartedActivity ?: break
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                    .setup().get()
            }
        } finally {
            server.stop()
        }
        println("The app rests on ${shown?.first?.javaClass?.simpleName}; its screens are in ${folder.absolutePath}")
    }

    /** Lets the app work for a few seconds, taking a picture whenever the top screen changes. */
    private fun settle(activity: Activity) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            val top = activity to ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            if (top != shown) {
                shown = top
                val name = "%02d-%s%s.png".format(
                    folder.list()!!.size + 1, activity.javaClass.simpleName, if (top.second != null) "-dialog" else ""
                )
                val bitmap = InstrumentationRegistry.getInstrumentation().uiAutomation.takeScreenshot()
                File(folder, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screen: ${File(folder, name).absolutePath}")
            }
        }
    }
}
