package com.torrolix.crazyworklife.widget.countdowntime

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import unnamed.doOnDestroy

/**
 * Calls its listeners every [period] ms on the main thread, from construction until stop() or
 * until [owner] is destroyed.
 */
class LifeCountdownTimer(owner: LifecycleOwner, private val period: Long) {
    constructor(owner: LifecycleOwner, period: Int) : this(owner, period.toLong())

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<() -> Unit>()
    private val tick = object : Runnable {
        override fun run() {
            handler.postDelayed(this, period)
            listeners.toList().forEach { it() }
        }
    }

    init {
        owner.lifecycle.doOnDestroy { stop() }
        handler.postDelayed(tick, period)
    }

    fun addTimeListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }
}
