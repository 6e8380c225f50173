package unnamed

/**
 * A node of a [ThreadSafeHeap] that keeps a reference to its heap
 * and its index in that heap.
 */
internal interface IndexedNode {
    /**
     * Null while the node is in no heap. When set, it points to the heap that holds the node.
     */
    var node: ThreadSafeHeap<*>? // a reference to a heap or null
    var index: Int // the index in the heap
}
