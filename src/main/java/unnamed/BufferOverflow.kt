/*
 * Lists the three ways a full buffer can handle one more value.
 */
package unnamed

public enum class BufferOverflow {
    SUSPEND,

    DROP_OLDEST,

    DROP_LATEST
}
