package unnamed

import android.util.Log

/** The app's log, under one tag. */
object Logger {
    private const val TAG = "CrazyWorkLife"

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
