package unnamed

interface TimedDelayer {
    /**
     * Resumes the task once timeMillis milliseconds have passed.
     */
    fun resumeAfterDelay(timeMillis: Long, continuation: ResumableTask<Unit>)
}
