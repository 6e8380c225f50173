package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** Base class for lock-free list node. All operations are non-blocking and lock-free. */
internal abstract class LockFreeNode<N: LockFreeNode<N>>(prev: N?) {
    /**
     * Null while this node is the tail, Removed once marked, otherwise the next node. initNext and
     * markRemoved both CAS from null, so at most one of them succeeds on a node.
     */
    @Volatile
    private var _next: Any? = null // Removed | N
    @Volatile
    private var _prev: Any? = prev // N

    fun getNextRaw() = NEXT_UPDATER.get(this)

    fun getPrevRaw(): N? = PREV_UPDATER.get(this) as N?

    // Doubly linked list operations
    /**
     * Tries to initialize next pointer to [next] if this node is not removed yet.
     */
    fun initNext(next: N): Boolean = NEXT_UPDATER.compareAndSet(this, null, next)


    /** Returns the first node after this one that is not removed, or the tail if all are removed. */
    fun findLastAlive(): N {
        // Throws when this node is the tail or already marked removed; callers need a successor.
        var last = getNextOrNull()!!
        while (true) {
            if (!last.isRemoved) return last
            last = last.getNextOrNull() ?: return last
        }
    }

    /** Clears the prev pointer of this node. */
    fun clearPrev() {
        // lazySet may publish the null late, so other threads can still briefly walk backwards
        // through the old prev.
        PREV_UPDATER.lazySet(this, null)
    }

    /** Finds the nearest previous node that is not removed. */
    fun findPrevAlive(): N? {
        var prev: N? = getPrevRaw() // Note: this pointer is adjusted on each node removal
        while (prev != null && prev.isRemoved) { // support chain-removal of multiple nodes
            prev = PREV_UPDATER.get(prev) as N? // Note: it always points backwards to some previous node
        }
        return prev
    }

    /**
     * Remove this node from the linked list.
     */
    fun remove(): Unit {
        if (isTail()) return // fast path for immediate tail
        while (true) { // lock-free loop on next
            val prev = findPrevAlive() // prev node that could have desired reference to this node
            val last = findLastAlive()
            // link the last node back to prev to skip this node
            while (true) {
                val oldPrev = PREV_UPDATER.get(last) // Might be removed concurrently
                // A prev already cleared to null stays null and is never re-linked.
                val newPrev = if (oldPrev == null) null else prev
                if (PREV_UPDATER.compareAndSet(last, oldPrev, newPrev)) break
            }
            if (prev != null) NEXT_UPDATER.set(prev, last) // link forwards around this node
            // Repeat if the last or prev node was removed concurrently
            if ((!last.isRemoved || last.isTail()) && (prev == null || !prev.isRemoved)) return
        }
    }

    fun isTail(): Boolean = getNextOrNull() == null

    /**
     * Next node on the linked list or `null` if this node is removed.
     */
    fun getNextOrNull(): N? = getNextRaw().let { if (it === Removed) null else it as N? }

    /**
     * Marks this node as removed; returns `false` if its next pointer is already set.
     */
    fun markRemoved(): Boolean = NEXT_UPDATER.compareAndSet(this, null, Removed)

    /**
     * Whether this node is removed.
     */
    abstract val isRemoved: Boolean

    companion object {
        private val NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode::class.java, Any::class.java, "_next")
        private val PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode::class.java, Any::class.java, "_prev")
    }

}
