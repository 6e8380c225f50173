/*
 * Wraps a PoolDelegate that runs on TaskScheduler.INSTANCE. The defaults are a count of 5 and a
 * duration of five minutes.
 */
package unnamed

import java.util.concurrent.TimeUnit

class PoolHolder(
    val delegate: PoolDelegate
) {

    constructor(count: Int, duration: Long, timeUnit: TimeUnit) : this(
        PoolDelegate(TaskScheduler.INSTANCE, count, duration, timeUnit)
    )

    constructor() : this(5, 5L, TimeUnit.MINUTES)
}
