package unnamed

/** Completion node that links [childJob] to the job this node is attached to. */
internal class ChildHandleNode(
    @JvmField val childJob: JobCanceller
) : JobNode(), ChildHandle {
    override val parent: Job get() = job

    override fun invoke(cause: Throwable?) {
        // When the node fires, the child is detached from this job.
        childJob.detach(job)
    }

    /**
     * The parent's cancelChild decides whether the child's cancellation is handled.
     */
    override fun childCancelled(cause: Throwable): Boolean = job.cancelChild(cause)
}
