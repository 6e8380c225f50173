package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * As a context element, it is looked up with context[ExceptionHandler] through the Key companion.
 */
interface ExceptionHandler : CoroutineContext.Element {
    /**
     * Key for [ExceptionHandler] instance in the coroutine context.
     */
    companion object Key : CoroutineContext.Key<ExceptionHandler>

    /**
     * Handles an exception thrown in the given coroutine context.
     * @param context the coroutine context
     * @param cause exception that we handle
     */
    fun handleException(context: CoroutineContext, cause: Throwable)
}
