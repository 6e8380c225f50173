package unnamed

/**
 * An api to send data to a channel
 */
interface SendChannel<E> {
    /**
     * Send element
     */
    suspend fun send(element: E)

    /**
     * Close the channel
     */
    fun close(cause: Throwable? = null): Boolean

    /**
     * Reports whether the channel no longer accepts elements for send.
     */
    fun isClosedForSend(): Boolean
}
