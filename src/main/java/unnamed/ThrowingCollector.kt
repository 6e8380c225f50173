package unnamed

internal class ThrowingCollector : hx<Any?> {
    lateinit var e: Throwable

    @Suppress("RedundantSuspendModifier", "UNUSED_PARAMETER")
    override suspend fun emit(value: Any?) {
        throw e
    }
}
