package unnamed

import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineExceptionHandler as nl

public val services: Collection<nl> =
    ServiceLoader.load(
        nl::class.java,
        nl::class.java.classLoader
    ).iterator().asSequence().toList()

public fun dispatchUncaught(cause: Throwable) {
    val currentThread = Thread.currentThread()
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, cause)
}
