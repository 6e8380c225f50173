/*
 * Keeps the live activities in creation order: onActivityCreated appends and onActivityDestroyed
 * removes, so the list only sees activities created after the singleton is registered as lifecycle
 * callbacks. ActivityLifecycleAdapter supplies empty bodies, so only these two hooks change state.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Process

/** The app's open activities, newest last, registered by App. */
class ActivityStackManager private constructor() : ActivityLifecycleAdapter() {
    private val activities = mutableListOf<Activity>()

    /**
     * Null when no activity is alive. This is the most recently created one, which need not be the
     * one in front.
     */
    fun currentActivity(): Activity? = activities.lastOrNull()

    /** Closes every activity and ends the process. */
    fun exitApp() {
        // A copy is iterated so removals from onActivityDestroyed cannot disturb the loop.
        activities.toList().forEach { it.finish() }
        Process.killProcess(Process.myPid())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    companion object {
        val instance by lazy { ActivityStackManager() }
    }
}

/** Activity lifecycle callbacks that do nothing unless overridden. */
open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
