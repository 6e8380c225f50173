package com.torrolix.crazyworklife

import android.os.Looper
import java.net.InetSocketAddress
import java.net.Socket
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

/**
 * Runs [block] while a bound socket that does not listen keeps [port] closed, so that requests to
 * it are refused; it waits for the port to be free first.
 */
fun withPortClosed(port: Int, block: () -> Unit) {
    Socket().use { socket ->
        socket.reuseAddress = true
        while (!runCatching { socket.bind(InetSocketAddress("127.0.0.1", port)) }.isSuccess) Thread.sleep(500)
        block()
    }
}
