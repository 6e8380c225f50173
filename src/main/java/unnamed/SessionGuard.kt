package unnamed

import android.app.Activity
import android.content.Intent

/**
 * Runs an action that needs a bound account; a guest is sent to the login screen instead.
 * LoginActivity is named by its class name.
 */
object SessionGuard {
    const val LOGIN_ACTIVITY = "com.torrolix.crazyworklife.ui.login.activity.LoginActivity"

    fun requireLogin(activity: Activity, action: () -> Unit) {
        if (AppConfig.isLogin()) {
            action()
        } else {
            activity.startActivity(Intent().setClassName(activity, LOGIN_ACTIVITY))
        }
    }

    fun requireAccount(activity: Activity, action: () -> Unit) = requireLogin(activity, action)
}
