/*
 * Open coroutine that is also a DeferredResult; it passes its context, true and the active flag to
 * AbstractCoroutine.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

open class ChannelCoroutine<T>(
    parentContext: CoroutineContext,
    active: Boolean
) : AbstractCoroutine<T>(parentContext, true, active), DeferredResult<T>
