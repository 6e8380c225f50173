package unnamed

import androidx.annotation.MainThread

interface SdkInitializer {
    val isInitialized: Boolean

    fun shutdown()

    interface SdkInitListener {
        // Implementations expect this callback on the main thread.
        @MainThread
        fun onInitialized(initSuccess: Boolean)
    }
}
