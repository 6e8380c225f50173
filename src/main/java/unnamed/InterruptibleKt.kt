/*
 * Runs a blocking block in a chosen coroutine context under a BlockingWaiter built from that
 * context's job. runInterruptible switches context first, then the waiter is attached before the
 * block and released afterwards.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

// Runs the block on the current thread; an interrupt becomes a CancellationException
private fun <T> interruptibleBlocking(context: CoroutineContext, block: () -> T): T {
    try {
        return BlockingWaiter(context.job).run {
            attach()
            try {
                return block()
            } finally {
                // Releasing in finally detaches the waiter even when the block throws, before any
                // interrupt is translated below.
                releaseWaiter()
            }
        }
    } catch (e: InterruptedException) {
        throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
    }
}

suspend fun <T> runInterruptible(
    context: CoroutineContext = EmptyCoroutineContext,
    block: () -> T
): T = withContext(context) { interruptibleBlocking(coroutineContext, block) }
