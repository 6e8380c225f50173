/*
 * Coroutine created inactive whose block is built up front as an unintercepted continuation, with
 * itself as both receiver and completion; the block starts only from onStart.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class LazyCoroutine<T>(
    parentContext: CoroutineContext,
    block: suspend CoroutineScope.() -> T
) : ChannelCoroutine<T>(parentContext, active = false) {

    private val continuation = block.createCoroutineUnintercepted(receiver = this, completion = this)

    override fun onStart() {
        continuation.startCoroutineCancellable(this)
    }
}
