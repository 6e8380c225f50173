package unnamed

import kotlin.coroutines.Continuation

public fun Any.simpleClassName(): String = javaClass.simpleName

public fun Any.identityHashHex(): String = Integer.toHexString(System.identityHashCode(this))

/**
 * Returns a debug string for this continuation, falling back to its class name and identity hash
 * if its own string form fails.
 */
public fun Continuation<*>.toDebugString(): String =
    when (this) {
        is bq -> toString()
        else -> runCatching {
            "$this@${identityHashHex()}"
        }.getOrElse { "${javaClass.name}@${identityHashHex()}" }
    }
