/*
 * Collector whose emit always throws e; e must be assigned before the first emit, or the access
 * itself throws.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ThrowingCollector : FlowCollector<Any?> {
    lateinit var e: Throwable

    @Suppress("RedundantSuspendModifier", "UNUSED_PARAMETER")
    override suspend fun emit(value: Any?) {
        throw e
    }
}
