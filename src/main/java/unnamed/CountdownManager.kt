package unnamed

import androidx.lifecycle.ProcessLifecycleOwner
import com.torrolix.crazyworklife.widget.countdowntime.LifeCountdownTimer

/**
 * The app's one running countdown of [SECONDS] seconds, driven by a LifeCountdownTimer. Each tick
 * reports the whole seconds left, then -1 once they have run out, and the finish listener runs.
 * Starting again replaces the running countdown.
 */
class CountdownManager private constructor() {
    private var timer: LifeCountdownTimer? = null
    private var onTick: ((Int) -> Unit)? = null
    private var onFinish: (() -> Unit)? = null

    fun setOnTickListener(listener: (Int) -> Unit) {
        onTick = listener
    }

    fun setOnFinishListener(listener: () -> Unit) {
        onFinish = listener
    }

    fun startCountdown() {
        start(LifeCountdownTimer(ProcessLifecycleOwner.get(), 1000))
    }

    fun start(timer: LifeCountdownTimer) {
        this.timer?.stop()
        this.timer = timer
        val end = System.currentTimeMillis() + SECONDS * 1000L
        timer.addTimeListener {
            val left = end - System.currentTimeMillis()
            if (left < 0) {
                timer.stop()
                onTick?.invoke(-1)
                onFinish?.invoke()
            } else {
                onTick?.invoke(((left + 999) / 1000).toInt())
            }
        }
    }

    companion object {
        const val SECONDS = 5
        val instance by lazy { CountdownManager() }
    }
}
