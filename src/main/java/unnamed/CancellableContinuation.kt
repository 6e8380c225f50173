/*
 * Declares a cancellable continuation contract and two helpers. One helper registers a disposable
 * handle to run on cancellation. The other wraps a continuation in CancellableContinuationImpl,
 * reusing a claimed instance for a DispatchedContinuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DisposableHandle

public interface CancellableContinuation<in T> : Continuation<T> {
    public fun tryResume(value: T, idempotent: Any?, onCancellation: ((cause: Throwable) -> Unit)?): Any?

    public fun completeResume(token: Any)

    public fun CoroutineDispatcher.resumeUndispatched(value: T)

    public fun invokeOnCancellation(handler: (cause: Throwable?) -> Unit)

    public fun resume(value: T, onCancellation: ((cause: Throwable) -> Unit)?)
}

public fun kotlinx.coroutines.CancellableContinuation<*>.disposeOnCancellation(handle: DisposableHandle): Unit =
    invokeOnCancellation(handler = DisposeOnCancel(handle))

fun <T> (Continuation<T>).getOrCreateCancellable(): CancellableContinuationImpl<T> =
    if (this is DispatchedContinuation) {
        // Reuse the claimed continuation only if its state could be reset
        claimReusableCancellableContinuation()?.takeIf { it.resetStateReusable() }
            ?: CancellableContinuationImpl(this as Continuation<T>, MODE_CANCELLABLE_REUSABLE)
    } else {
        // Any continuation that is not a DispatchedContinuation is never reused and always gets a
        // fresh MODE_CANCELLABLE wrapper.
        CancellableContinuationImpl(this as Continuation<T>, MODE_CANCELLABLE)
    }
