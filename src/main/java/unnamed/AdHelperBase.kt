package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AdHelperBase {
    private var ready = false
    private var error: Any? = null
    private var resultCode: Int? = null
    private var adFrom = ""

    private var countdownJob: Job? = null
    private var listener: ((code: Int) -> Unit)? = null
    private var retryCount = 0

    /**
     * Each call counts one attempt. The first two attempts retry at once and drop any pending
     * countdown. From the third on, reset runs only after the ten-minute countdown.
     */
    fun retryOrReset(retry: () -> Unit, reset: () -> Unit) {
        retryCount++
        if (retryCount < 3) {
            cancelCountdown()
            retry()
        } else {
            startCountdown { reset() }
        }
    }

    // Waits ten minutes, then clears the retry count and runs the callback
    fun startCountdown(onCountdownEnd: () -> Unit) {
        // Only one countdown runs at a time. The job reference stays held after it finishes and is
        // cleared only by cancelCountdown.
        if (countdownJob == null) {
            // Lazy start means countdownJob is assigned before the body runs. The body runs on the
            // main thread, where the ad callbacks change retryCount too, so no change is lost.
            countdownJob = CoroutineScope(Dispatchers.Main).launch(start = CoroutineStart.LAZY) {
                delay(10 * 60 * 1000L)
                setRetryCount(0)
                onCountdownEnd()
            }
            countdownJob?.start()
        }
    }

    fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    /** Shows the loaded ad; each helper overrides the one of these two names it uses. */
    open fun show(activity: Activity) {}

    open fun showAd(activity: Activity) {}

    open fun setAdFrom(from: String){
        adFrom = from
    }

    open fun getAdFrom(): String {
        return adFrom
    }

    open fun onError(error: Any, adFrom: String) {
        this.error = error
        this.adFrom = adFrom
    }

    /**
     * The value is kept as resultCode, which getResultCode returns.
     */
    open fun onSuccess(value: Int, adFrom: String) {
        resultCode = value
        this.adFrom = adFrom
    }

    open fun getResultCode(): Int? {
        return resultCode
    }

    open fun isReady(): Boolean {
        return ready
    }

    open fun setReady(value: Boolean) {
        ready = value
    }

    open fun setListener(listener: (code: Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Fixed result codes passed to onSuccess and on to the listener.
     */
    fun getSkippedCode(): Int = 201

    fun getCompletedCode(): Int = 202

    fun getClosedCode(): Int = 203

    fun getListener() = listener

    fun getRetryCount(): Int {
        return retryCount
    }

    fun setRetryCount(retryCount: Int) {
        this.retryCount = retryCount
    }
}
