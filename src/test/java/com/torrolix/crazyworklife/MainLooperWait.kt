package com.torrolix.crazyworklife

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds, for at most [timeout]: the stand-in server answers on its
 * own thread. A [clockStep] above zero also moves the looper's clock on by that much each round,
 * for animations and countdowns.
 */
fun runMainLooperUntil(
    timeout: Duration,
    clockStep: Duration = Duration.ZERO,
    message: String = "timed out",
    done: () -> Boolean
) {
    val end = System.nanoTime() + timeout.toNanos()
    while (!done()) {
        assertTrue(message, System.nanoTime() < end)
        if (clockStep.isZero) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(clockStep)
        Thread.sleep(10)
    }
}
