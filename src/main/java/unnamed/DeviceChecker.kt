package unnamed

import android.os.Debug
import com.torrolix.crazyworklife.app.App
import java.io.File

/** Checks the device and process before the user's data is loaded. */
object DeviceChecker {
    /** Installed from Google Play. */
    @Suppress("DEPRECATION")
    fun isTrusted(): Boolean =
        App.instance.packageManager.getInstallerPackageName(App.instance.packageName) == "com.android.vending"

    /** A debugger is attached, or another process traces this one (as Frida and gdb do). */
    fun isAbnormal(): Boolean = Debug.isDebuggerConnected() || tracerPid() != 0

    private fun tracerPid(): Int {
        val status = File("/proc/self/status")
        if (!status.exists()) return 0
        return status.readLines().firstOrNull { it.startsWith("TracerPid:") }
            ?.substringAfter(':')?.trim()?.toInt() ?: 0
    }
}
