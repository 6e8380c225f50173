package unnamed

import kotlinx.coroutines.flow.FlowCollector as hx

internal class ThrowingCollector : hx<Any?> {
    lateinit var e: Throwable

    @Suppress("RedundantSuspendModifier", "UNUSED_PARAMETER")
    override suspend fun emit(value: Any?) {
        throw e
    }
}
