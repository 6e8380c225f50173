/*
 * Cancels the channel, passing a CancellationException cause through as is and wrapping any other
 * non-null cause in one.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel

fun cancelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) {
    channel.cancel(cause?.let { it as? CancellationException
            ?: CancellationException("Channel was consumed, consumer had failed", it) })
}
