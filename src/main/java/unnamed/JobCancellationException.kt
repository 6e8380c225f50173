/*
 * Defines a cancellation exception that carries its job, compares by message, job and cause, and
 * records no stack trace.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

public class JobCancellationException(
    message: String, cause: Throwable?, @JvmField @Transient internal val job: Job
) : CancellationException(message) {
    init {
        if (cause != null) initCause(cause)
    }

    override fun equals(other: Any?): Boolean = other === this ||
            other is JobCancellationException && other.message == message
            && other.job == job && other.cause == cause

    /**
     * The message is never null because the constructor takes a non-null String; the hash mixes
     * the same three fields as equals with factor 31.
     */
    override fun hashCode(): Int = (message!!.hashCode() * 31 + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String = "${super.toString()}; job=$job"

    // No stack trace is captured
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
