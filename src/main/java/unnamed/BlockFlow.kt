/*
 * Flow backed by ChannelFlow whose collection runs the stored suspending block with the collector
 * as its receiver.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

open class BlockFlow<T>(
    @JvmField val block: suspend FlowCollector<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override suspend fun collectTo(collector: FlowCollector<T>) = block.invoke(collector)

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
