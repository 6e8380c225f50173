package com.torrolix.crazyworklife

import android.os.Looper
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.net.Socket
import java.time.Duration
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import unnamed.ApiClientHolder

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
 * Runs the main looper until the app has no request under way and no answer left to handle, so that
 * a test ends with nothing of its own still to come. A request that the test's end cut off would
 * fail once the server stops, and its failure would reach the main looper in the next test: the
 * screen left behind then shows the network-error dialog and retries, in that test's set-up too,
 * before its application is there.
 */
fun awaitAppRequests() {
    // The app's one Retrofit, held by the handler of its API's proxy, makes its calls on this client.
    val api = Proxy.getInvocationHandler(ApiClientHolder.instance.storeApi())
    val retrofit = api.javaClass.declaredFields.first { it.type == Retrofit::class.java }
        .apply { isAccessible = true }.get(api) as Retrofit
    val calls = (retrofit.callFactory() as OkHttpClient).dispatcher
    // A call posts its answer to the main looper before it leaves the dispatcher's count.
    runMainLooperUntil(Duration.ofSeconds(60), message = "the app's requests are still under way") {
        calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle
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
