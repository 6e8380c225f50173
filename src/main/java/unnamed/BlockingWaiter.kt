/*
 * Lets a thread blocked in a long wait be interrupted when a coroutine Job is cancelled. Create it
 * on the thread that will block, call attach, then call releaseWaiter when the wait ends. A
 * lock-free state moves from active either to clear (on release) or through cancelling to
 * cancelled (on cancellation). Whichever move wins decides whether an interrupt is sent and later
 * cleared.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Interrupts the thread that created it when the job is cancelled.
 */
@OptIn(InternalCoroutinesApi::class)
class BlockingWaiter(private val job: Job) : (Throwable?) -> Unit {
    private var handle: DisposableHandle? = null
    /**
     * Captured at construction, so the waiter must be created on the thread that is to be
     * interrupted.
     */
    private val thread: Thread = Thread.currentThread()

    @Volatile
    private var _state: Int = STATE_ACTIVE

    /**
     * Registers this waiter as a cancellation handler of the job.
     */
    fun attach() {
        // With invokeImmediately, a job that is already cancelling runs cancel right here,
        // interrupting the calling thread before attach returns.
        handle = job.invokeOnCompletion(
                onCancelling = true,
                invokeImmediately = true,
                handler = this
        )

        // Calling attach after releaseWaiter finds the clear state and throws.
        loop@ while (true) {
            when (val state = stateUpdater.get(this)) {
                STATE_ACTIVE -> if (stateUpdater.compareAndSet(this, STATE_ACTIVE, STATE_ACTIVE)) break@loop
                STATE_CANCELLED -> break@loop
                STATE_CANCELLING -> break@loop
                else -> illegalState(state)
            }
        }
    }

    override fun invoke(cause: Throwable?) = cancel(cause)

    /**
     * Stops reacting to cancellation and clears an interrupt caused by it.
     */
    fun releaseWaiter() {
        loop@ while (true) {
            when (val state = stateUpdater.get(this)) {
                STATE_ACTIVE -> if (stateUpdater.compareAndSet(this, STATE_ACTIVE, STATE_CLEAR)) {
                    handle?.dispose()
                    break@loop
                }
                // Spins until cancel has interrupted the thread, so the flag cleared below is set
                // and no interrupt arrives after release.
                STATE_CANCELLING -> continue@loop
                STATE_CANCELLED -> {
                    // Clears the interrupt flag set by cancel
                    Thread.interrupted()
                    break@loop
                }
                else -> illegalState(state)
            }
        }
    }

    private fun cancel(cause: Throwable?) {
        loop@ while (true) {
            when (val state = stateUpdater.get(this)) {
                STATE_ACTIVE -> if (stateUpdater.compareAndSet(this, STATE_ACTIVE, STATE_CANCELLING)) {
                    thread.interrupt()
                    stateUpdater.set(this, STATE_CANCELLED)
                    break@loop
                }
                STATE_CLEAR, STATE_CANCELLED, STATE_CANCELLING -> break@loop
                else -> illegalState(state)
            }
        }
    }

    private fun illegalState(state: Int): Nothing = error("Illegal state $state")

    private companion object {
        private const val STATE_ACTIVE = 0
        private const val STATE_CLEAR = 1
        private const val STATE_CANCELLING = 2
        private const val STATE_CANCELLED = 3

        // This works only while _state stays a volatile Int with exactly that name.
        private val stateUpdater = AtomicIntegerFieldUpdater.newUpdater(
                BlockingWaiter::class.java, "_state"
        )
    }
}
