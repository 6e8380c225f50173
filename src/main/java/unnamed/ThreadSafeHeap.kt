/*
 * Keeps nodes in an array-backed binary min-heap ordered by compareTo. Each node records its
 * owning heap and its array index, so remove can take it out in logarithmic time without
 * searching. poll, remove and peekSynchronized lock on the heap. addLast, removeAtIndex, the sift
 * methods and swap take no lock, so concurrent use depends on the caller holding the monitor. The
 * size is kept in a volatile field through an atomic updater, so isEmpty and getSize can read it
 * without locking.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/** Binary min-heap of [ThreadSafeHeapNode]s; the synchronized operations lock on the heap itself. */
open class ThreadSafeHeap<T> where T : ThreadSafeHeapNode, T : Comparable<T> {
    @Volatile
    private var _size: Int = 0
    /**
     * Slots 0 until the size hold nodes and the rest are null; created lazily.
     */
    var nodes: Array<T?>? = null

    fun isEmpty(): Boolean {
        return getSize() == 0
    }

    fun getSize(): Int {
        return sizeUpdater.get(this)
    }

    fun setSize(newSize: Int) {
        sizeUpdater.set(this, newSize)
    }

    fun peek(): T? {
        // The root is the smallest node; null when the heap is empty or the array has not been
        // allocated.
        return nodes?.get(0)
    }

    fun peekSynchronized(): T? {
        return synchronized(this) { peek() }
    }

    fun remove(node: T): Boolean {
        return synchronized(this) {
            // A null heap means the node is not in a heap; which heap it belongs to is not
            // checked.
            if (node.heap == null) {
                false
            } else {
                removeAtIndex(node.index)
                true
            }
        }
    }

    fun poll(): T? {
        return synchronized(this) {
            if (getSize() > 0) removeAtIndex(0) else null
        }
    }

    fun addLast(node: T) {
        node.heap = this
        val array = ensureCapacity()
        val size = getSize()
        // The size grows before the node is stored, so siftUpFrom works on the new node as part of
        // the heap.
        setSize(size + 1)
        array[size] = node
        node.index = size
        siftUpFrom(size)
    }

    fun removeAtIndex(index: Int): T {
        val array = nodes!!
        setSize(getSize() - 1)
        // Moves the last node into the hole and sifts it the needed way; for example, removing
        // index 4 of 6 swaps in index 5, compares it with parent 1, and sifts up if it is smaller.
        if (index < getSize()) {
            swap(index, getSize())
            val parent = (index - 1) / 2
            if (index > 0 && array[index]!! < array[parent]!!) {
                swap(index, parent)
                siftUpFrom(parent)
            } else {
                siftDownFrom(index)
            }
        }
        // After the swap, the removed node sits at the old last slot, which now equals the size.
        val result = array[getSize()]!!
        result.heap = null
        result.index = -1
        array[getSize()] = null
        return result
    }

    fun siftUpFrom(i: Int) {
        var current = i
        while (current > 0) {
            val array = nodes!!
            val parent = (current - 1) / 2
            // Equal keys stop the climb, so ties do not swap.
            if (array[parent]!! <= array[current]!!) return
            swap(current, parent)
            current = parent
        }
    }

    fun siftDownFrom(i: Int) {
        var current = i
        while (true) {
            var child = current * 2 + 1
            if (child >= getSize()) return
            val array = nodes!!
            // The smaller child is the one compared, which keeps the min-heap order.
            if (child + 1 < getSize() && array[child + 1]!! < array[child]!!) {
                child++
            }
            if (array[current]!! <= array[child]!!) return
            swap(current, child)
            current = child
        }
    }

    fun swap(i: Int, j: Int) {
        val array = nodes!!
        val nodeJ = array[j]!!
        val nodeI = array[i]!!
        array[i] = nodeJ
        array[j] = nodeI
        nodeJ.index = i
        nodeI.index = j
    }

    fun ensureCapacity(): Array<T?> {
        var current = nodes
        if (current == null) {
            // Initial capacity is 4.
            current = arrayOfNulls<ThreadSafeHeapNode>(4) as Array<T?>
            nodes = current
        } else if (getSize() >= current.size) {
            // A full array doubles its size: with 4 nodes in 4 slots it grows to 8.
            current = current.copyOf(getSize() * 2)
            nodes = current
        }
        return current
    }

    companion object {
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<ThreadSafeHeap<*>> =
            AtomicIntegerFieldUpdater.newUpdater(ThreadSafeHeap::class.java, "_size")
    }
}
