/*
 * Suspends for the given milliseconds by handing the continuation to the delayer found in the
 * coroutine context, or to defaultDelay.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public suspend fun delay(timeMillis:Long):Unit
{

    if ( timeMillis <= 0 )
    {
        return
    } // don't delay

    // At Long.MAX_VALUE nothing schedules a resume, so the call stays suspended until cancelled.
    return suspendCancellableCoroutine { cont ->
        if ( timeMillis < Long.MAX_VALUE )
        {
            cont.context.getDelay().awaitDelay(timeMillis, cont)
        }
    }
}


/**
 * The interceptor is used only when it is a TimedDelayer; any other interceptor, or none, falls
 * back to defaultDelay.
 */
internal fun CoroutineContext.getDelay(): TimedDelayer = get(ContinuationInterceptor) as? TimedDelayer ?: defaultDelay
