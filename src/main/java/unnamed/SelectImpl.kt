/*
 * Select state machine in which clauses race through trySelectState to claim the single atomic
 * state field. While registering, the field holds a list of the clause objects that asked early. A
 * waiting continuation is replaced by the winning Clause. The field can also move to the completed
 * or cancelled markers. Cancellation through invoke disposes every registered clause.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

open class SelectImpl<R>(
    override val context: CoroutineContext
) : SelectNode(), SelectInstance<R>, SlotChangeListener {

    @JvmField
    var clauses: List<Clause>? = null

    @JvmField
    var parent: Any? = null
    @JvmField
    var parentIndex: Int = 0

    @JvmField
    var result: Any? = null

    // Accessed by name through stateUpdater.
    @Volatile
    private var state: Any? = registering()

    override fun onChanged(node: Segment<*>, index: Int) {
        this.parent = node
        this.parentIndex = index
    }

    override fun setInternalResult(result: Any) { this.result = result }

    override fun trySelect(clauseObject: Any, result: Any?): Boolean = trySelectState(clauseObject, result) == 0

    override fun invoke(cause: Throwable?) {
        var curState: Any?
        do {
            curState = stateUpdater.get(this)
            // Cancelling a completed select does nothing; otherwise the CAS retries until the
            // cancelled marker is in place.
            if (curState === completed()) return
        } while (!stateUpdater.compareAndSet(this, curState, cancelled()))
        // If clauses were never set there is nothing to dispose; otherwise each clause releases
        // its handle and the list is dropped.
        val clauses = this.clauses ?: return
        for (c in clauses) c.dispose()
        result = noResult()
        this.clauses = null
    }

    fun findClause(obj: Any): Clause? {
        val clauses = this.clauses ?: return null
        return clauses.find { it.obj === obj }
            ?: error("Clause with object $obj is not found")
    }

    fun trySelectDetailed(clauseObject: Any, result: Any?): TrySelectResult =
        toTrySelectResult(trySelectState(clauseObject, result))

    // 0: selected and resumed, 1: recorded while clauses are still registering,
    // 2: cancelled or the waiter could not be resumed, 3: already selected
    fun trySelectState(clauseObject: Any, selectResult: Any?): Int {
        while (true) {
            val state = stateUpdater.get(this)
            when {
                state is CancellableContinuation<*> -> {
                    // A null lookup means the clause list is not set yet, so the loop rereads the
                    // state and tries again.
                    val clause = findClause(clauseObject) ?: continue
                    val onCancellation = clause.createOnCancellation(this, selectResult)
                    // This CAS picks the winner, and rival clauses then see a Clause state and get
                    // 3.
                    if (stateUpdater.compareAndSet(this, state, clause)) {
                        // result is stored before resuming so the woken waiter can read it; if the
                        // resume fails it is reset to null.
                        result = selectResult
                        if (state.tryResume(onCancellation)) return 0
                        result = null
                        return 2
                    }
                }
                state == completed() || state is SelectImpl<*>.Clause -> return 3
                state == cancelled() -> return 2
                // Before registration ends, an attempt is only recorded: the first one turns the
                // marker into [a], and a later one appends to give [a, b].
                state == registering() -> if (stateUpdater.compareAndSet(this, state, listOf(clauseObject))) return 1
                state is List<*> -> if (stateUpdater.compareAndSet(this, state, state + clauseObject)) return 1
                else -> error("Unexpected state: $state")
            }
        }
    }

    inner class Clause(
        @JvmField val obj: Any,
        @JvmField val opResult: Any?,
        @JvmField val onCancellation: Function3<SelectInstance<*>, Any?, Any?, (Throwable) -> Unit>?,
        @JvmField var handle: Any?,
        @JvmField var index: Int
    ) {
        fun createOnCancellation(select: SelectInstance<*>, selectResult: Any?): ((Throwable) -> Unit)? =
            onCancellation?.invoke(select, opResult, selectResult)

        /**
         * A Segment handle cancels its slot at index; any other handle is disposed only if it is a
         * DisposableHandle.
         */
        fun dispose() {
            val handle = this.handle
            if (handle is Segment<*>) {
                handle.onCancellation(index, null, context)
            } else {
                (handle as? DisposableHandle)?.dispose()
            }
        }
    }

    companion object {
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(SelectImpl::class.java, Any::class.java, "state")
    }
}
