/*
 * Base for map entry sets: contains and remove are final and forward to two abstract hooks, so
 * subclasses supply only entry lookup and removal.
 */
package unnamed

internal abstract class AbstractMapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    final override operator fun contains(element: E): Boolean {
        return containsMapEntry(element)
    }

    final override fun remove(element: E): Boolean {
        return removeMapEntry(element)
    }

    abstract fun containsMapEntry(element: Map.Entry<K, V>): Boolean
    abstract fun removeMapEntry(element: Map.Entry<*, *>): Boolean
}
