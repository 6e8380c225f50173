/*
 * Exposes an online flag and shutdown; Listener receives connectivity changes and is marked for
 * the main thread.
 */
package unnamed

import androidx.annotation.MainThread

interface NetworkObserver {
    val isOnline: Boolean

    fun shutdown()

    interface Listener {
        @MainThread
        fun onConnectivityChange(isOnline: Boolean)
    }
}
