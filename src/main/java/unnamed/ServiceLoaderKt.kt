/*
 * Loads every CoroutineExceptionHandler service once into a list, and hands an uncaught exception
 * to the current thread's handler.
 */
package unnamed

import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineExceptionHandler

public val services: Collection<CoroutineExceptionHandler> =
    ServiceLoader.load(
        CoroutineExceptionHandler::class.java,
        CoroutineExceptionHandler::class.java.classLoader
    ).iterator().asSequence().toList()

public fun dispatchUncaught(cause: Throwable) {
    val currentThread = Thread.currentThread()
    // Without an explicitly set handler, this is the thread's group.
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, cause)
}
