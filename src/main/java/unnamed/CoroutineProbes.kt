/*
 * Probe hooks that do nothing: creation returns the given continuation unchanged, and resume and
 * suspend ignore their frames.
 */
package unnamed

import kotlin.coroutines.Continuation

// No-op stubs for coroutine probes
internal fun <T> probeCoroutineCreated(completion: Continuation<T>): Continuation<T> = completion

@Suppress("UNUSED_PARAMETER")
internal fun probeCoroutineResumed(frame: Continuation<*>) {
}

@Suppress("UNUSED_PARAMETER")
internal fun probeCoroutineSuspended(frame: Continuation<*>) {
}
