package unnamed

/**
 * Creates a new [Mutex] instance.
 *
 * @param locked initial state of the mutex.
 */
@Suppress("FunctionName")
public fun Mutex(locked: Boolean = false): Mutex =
    MutexImpl(locked)

/**
 * Compared by identity, never by its name string.
 */
@JvmField
internal val NO_OWNER = Symbol("NO_OWNER")

/**
 * Returns the same instance as NO_OWNER, so identity checks still hold.
 */
internal inline fun getNO_OWNER() = NO_OWNER

/**
 * A separate symbol from NO_OWNER, so the two states never compare equal.
 */
@JvmField
internal val ALREADY_LOCKED_BY_OWNER = Symbol("ALREADY_LOCKED_BY_OWNER")
