package unnamed

import android.os.Handler
import android.os.Looper

/**
 * The main screen's game loop, on the main thread. While it runs, the auto income pays one tap's
 * money every AUTO_INCOME_MS / skill level (five times as often while a speed prop is on), and
 * the character plays its other animation every ROLE_MS. pause() stops both; resume() restarts
 * them and tells the role-state listener.
 */
class GameManager private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private var skillLevel = 0
    private var propOn = false
    private var onAutoIncome: (() -> Unit)? = null
    private var onRole: (() -> Unit)? = null
    private var onRoleState: ((Boolean) -> Unit)? = null
    private var onPropFinish: (() -> Unit)? = null

    private val autoIncome = object : Runnable {
        override fun run() {
            onAutoIncome?.invoke()
            scheduleAutoIncome()
        }
    }
    private val role = object : Runnable {
        override fun run() {
            onRole?.invoke()
            handler.postDelayed(this, ROLE_MS)
        }
    }
    private val propEnd = Runnable {
        propOn = false
        onPropFinish?.invoke()
    }

    fun playSound(sound: Int) = SoundPlayer.play(sound)

    fun setOnAutoIncome(listener: () -> Unit) {
        onAutoIncome = listener
    }

    fun setOnRoleListener(listener: () -> Unit) {
        onRole = listener
    }

    fun setOnRoleStateListener(listener: (Boolean) -> Unit) {
        onRoleState = listener
    }

    fun setOnPropFinish(listener: () -> Unit) {
        onPropFinish = listener
    }

    fun setSkillLevel(level: Int) {
        skillLevel = level
        if (running) scheduleAutoIncome()
    }

    fun resume() {
        if (running) return
        running = true
        scheduleAutoIncome()
        handler.postDelayed(role, ROLE_MS)
        onRoleState?.invoke(true)
    }

    fun pause() {
        if (!running) return
        running = false
        handler.removeCallbacks(autoIncome)
        handler.removeCallbacks(role)
        onRoleState?.invoke(false)
    }

    /** A speed prop: PROP_MS of faster income, then the finish listener. */
    fun startProp() {
        propOn = true
        handler.removeCallbacks(propEnd)
        handler.postDelayed(propEnd, PROP_MS)
        if (running) scheduleAutoIncome()
    }

    private fun scheduleAutoIncome() {
        handler.removeCallbacks(autoIncome)
        if (running && skillLevel > 0) {
            handler.postDelayed(autoIncome, AUTO_INCOME_MS / skillLevel / (if (propOn) 5 else 1))
        }
    }

    companion object {
        const val AUTO_INCOME_MS = 3000L
        const val ROLE_MS = 15_000L
        const val PROP_MS = 10_000L
        private val manager by lazy { GameManager() }

        fun getInstance(): GameManager = manager
    }
}
