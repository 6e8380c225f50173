package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

internal fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // Invoke an exception handler from the context if present
    try {
        context[CoroutineExceptionHandler]?.let {
            it.handleException(context, exception)
            // Return so the exception is not also sent to the uncaught path.
            return
        }
    } catch (t: Throwable) {
        handleUncaughtException(context, mergeExceptions(exception, t))
        return
    }
    // If no handler is present in the context, fall back to the uncaught exception handling
    handleUncaughtException(context, exception)
}

internal fun mergeExceptions(originalException: Throwable, thrownException: Throwable): Throwable {
    // The same instance is passed through as is, since a throwable cannot be added as suppressed
    // to itself.
    if (originalException === thrownException) return originalException
    // The handler's failure becomes the cause and the original exception is kept as suppressed.
    val error = RuntimeException("Exception while trying to handle coroutine exception", thrownException)
    error.addSuppressed(originalException)
    return error
}
