/*
 * Declares resuming a cancellable continuation after timeMillis milliseconds have passed.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation

interface TimedDelayer {
    fun resumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>)
}
