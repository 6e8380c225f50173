package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel as u41

fun cancelConsumed(channel: u41<*>, cause: Throwable?) {
    channel.cancel(cause?.let { it as? CancellationException
            ?: CancellationException("Channel was consumed, consumer had failed", it) })
}
