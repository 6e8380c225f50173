package unnamed

import kotlin.coroutines.Continuation

public interface CancellableContinuation<in T> : Continuation<T> {
    /**
     * completeResume takes a non-null token, so a null result cannot be passed to it.
     */
    public fun tryResume(value: T, idempotent: Any?, onCancellation: ((cause: Throwable) -> Unit)?): Any?

    public fun completeResume(token: Any)

    public fun CoroutineDispatcher.resumeUndispatched(value: T)

    public fun invokeOnCancellation(handler: (cause: Throwable?) -> Unit)

    public fun resume(value: T, onCancellation: ((cause: Throwable) -> Unit)?)
}
