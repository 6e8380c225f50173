package unnamed

import kotlinx.coroutines.Job

/**
 * A job that is not cancelled when one of its children is cancelled.
 */
class NonCancellableHandle(parent: Job?) : JobImpl(parent) {
    /**
     * Always false, so no child's cause ever cancels this job.
     */
    override fun childCancelled(cause: Throwable): Boolean = false
}
