package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle

/**
 * Disposes the given handle when this continuation is cancelled.
 */
public fun CancellableContinuation<*>.disposeOnCancellation(handle: DisposableHandle): Unit =
    invokeOnCancellation(handler = DisposeOnCancel(handle))

/**
 * Dispatched continuations may reuse a claimed instance. Any other continuation gets a fresh,
 * non-reusable wrapper.
 */
fun <T> (Continuation<T>).getOrCreateCancellable(): CancellableContinuationImpl<T> =
    if (this is DispatchedContinuation) {
        // Reuse the claimed continuation only if its state could be reset
        claimReusableCancellableContinuation()?.takeIf { it.resetStateReusable() }
            ?: CancellableContinuationImpl(this as Continuation<T>, MODE_CANCELLABLE_REUSABLE)
    } else {
        CancellableContinuationImpl(this as Continuation<T>, MODE_CANCELLABLE)
    }
