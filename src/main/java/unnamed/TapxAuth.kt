package unnamed

import android.app.Activity
import android.content.Intent

/** The answer of the TapxGame launcher's account auth. */
interface TapxAuthCallback {
    fun onCancel()
    fun onError(code: Int)
    fun onSuccess(token: String)
}

/** The TapxGame launcher's account auth, to be started for a result. */
fun createTapxAuthIntent(): Intent = Intent("com.tapxgame.gamelauncher.action.AUTH")

/**
 * Reads the launcher's answer: RESULT_OK with a token is a success, RESULT_CANCELED a cancel;
 * any other answer, or RESULT_OK without a token, is an error with the result code.
 */
fun handleTapxAuthResult(resultCode: Int, data: Intent?, callback: TapxAuthCallback) {
    val token = data?.getStringExtra("token")
    when {
        resultCode == Activity.RESULT_OK && !token.isNullOrEmpty() -> callback.onSuccess(token)
        resultCode == Activity.RESULT_CANCELED -> callback.onCancel()
        else -> callback.onError(resultCode)
    }
}
