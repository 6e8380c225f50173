package unnamed

import java.util.concurrent.CancellationException

fun cancelConsumed(channel: u41<*>, cause: Throwable?) {
    channel.a(cause?.let { it as? CancellationException
            ?: ku.a("Channel was consumed, consumer had failed", it) })
}
