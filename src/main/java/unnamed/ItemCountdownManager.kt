package unnamed

import com.torrolix.crazyworklife.widget.countdowntime.LifeCountdownTimer

/**
 * The store rows' cooldowns after a claim, [SECONDS] seconds each, one per row position, each
 * driven by its own LifeCountdownTimer: every tick reports the whole seconds the row has left;
 * once they have run out the timer stops and the refresh callback gets the row. Starting a row
 * again replaces its running countdown.
 */
class ItemCountdownManager private constructor() {
    private val timers = HashMap<Int, LifeCountdownTimer>()
    private var onCountdown: ((Int, Int) -> Unit)? = null
    private var onRefresh: ((Int) -> Unit)? = null

    fun setCountdownCallback(callback: (secondsLeft: Int, position: Int) -> Unit) {
        onCountdown = callback
    }

    fun setRefreshCallback(callback: (position: Int) -> Unit) {
        onRefresh = callback
    }

    fun startCountdown(timer: LifeCountdownTimer, position: Int) {
        timers.put(position, timer)?.stop()
        val end = System.currentTimeMillis() + SECONDS * 1000L
        timer.addTimeListener {
            val left = end - System.currentTimeMillis()
            if (left > 0) {
                onCountdown?.invoke(((left + 999) / 1000).toInt(), position)
            } else {
                timer.stop()
                timers.remove(position)
                onRefresh?.invoke(position)
            }
        }
    }

    companion object {
        const val SECONDS = 30
        private val manager by lazy { ItemCountdownManager() }

        fun getInstance() = manager
    }
}
