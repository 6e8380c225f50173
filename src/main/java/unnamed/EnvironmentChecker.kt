package unnamed

import android.content.Context
import java.io.File

/** Checks for tools that hook the app or run it inside another app. */
object EnvironmentChecker {
    /** Packages of hooking frameworks (Xposed, Substrate, Frida's Java bridge). */
    private val HOOK_PACKAGES = listOf("de.robv.android.xposed.", "com.saurik.substrate.", "re.frida.")

    /**
     * A hooking framework runs below the app on this thread's stack: Xposed starts every app from
     * XposedBridge.main, and hooked methods are called through its handlers.
     */
    fun isHooked(): Boolean =
        Throwable().stackTrace.any { frame -> HOOK_PACKAGES.any { frame.className.startsWith(it) } }

    /**
     * A cloner (a "virtual" app) keeps this app's data inside its own folder, so the data dir's
     * path names another package as well as this one.
     */
    fun isVirtualApp(context: Context): Boolean =
        File(context.applicationInfo.dataDir).path.split('/')
            .any { '.' in it && !it.startsWith(context.packageName) }
}
