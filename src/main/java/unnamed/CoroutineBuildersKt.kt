/*
 * Coroutine builders. async and launch merge the given context into the scope's context, pick a
 * coroutine object by start mode, start the block on it and return it as a Deferred or a Job.
 * withContext suspends the caller while the block runs in the caller's context merged with the
 * given one. It takes one of three paths, depending on whether the merged context is the same
 * object as the caller's, shares its dispatcher, or uses another one.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public fun <T> CoroutineScope.async(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    val newContext = newCoroutineContext(context)
    val coroutine = if (start.isLazy)
        // The lazy variant is handed the block to keep, while the eager variant is built with
        // active = true and gets the block only through start.
        LazyDeferredCoroutine(newContext, block) else
        DeferredCoroutine<T>(newContext, active = true)
    coroutine.start(start, coroutine, block)
    return coroutine
}

public fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val newContext = newCoroutineContext(context)
    val coroutine = if (start.isLazy)
        LazyStandaloneCoroutine(newContext, block) else
        StandaloneCoroutine(newContext, active = true)
    coroutine.start(start, coroutine, block)
    return coroutine
}

public suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val oldContext = uCont.context
        val newContext = oldContext.newCoroutineContext(context)
        // Throws at once if the merged context's job is already cancelled, before any of the three
        // paths starts the block.
        newContext.ensureActive()
        // Same context: run the block directly in the caller's frame
        if (newContext === oldContext) {
            val coroutine = ScopeCoroutine(newContext, uCont)
            return@suspendCoroutineUninterceptedOrReturn coroutine.startUndispatchedOrReturn(coroutine, block)
        }
        // Same dispatcher: run undispatched with the new thread context installed
        if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
            val coroutine = UndispatchedCoroutine<T>(newContext, uCont)
            val context1 = coroutine.context
            val oldValue = updateThreadContext(context1, null)
            try {
                return@suspendCoroutineUninterceptedOrReturn coroutine.startUndispatchedOrReturn(coroutine, block)
            } finally {
                // The finally puts the caller's thread context back even when the block throws or
                // suspends.
                restoreThreadContext(context1, oldValue)
            }
        }
        // Different dispatcher: dispatch the block and wait for its result
        val coroutine = DispatchedCoroutine(newContext, uCont)
        block.startCoroutineCancellable(coroutine, coroutine)
        // Returns the block's result if the dispatched block has already finished, or the
        // suspension marker so the caller is resumed later.
        coroutine.getResult()
    }
}
