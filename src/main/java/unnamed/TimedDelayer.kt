package unnamed

import kotlinx.coroutines.CancellableContinuation as ResumableTask

interface TimedDelayer {
    /**
     * Resumes the task once timeMillis milliseconds have passed.
     */
    fun resumeAfterDelay(timeMillis: Long, continuation: ResumableTask<Unit>)
}
