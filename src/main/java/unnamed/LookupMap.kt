/*
 * Read-only map that adds a lookup method returning a V for a key.
 */
package unnamed

interface LookupMap<K, out V> : Map<K, V> {

    fun lookup(key: K): V
}
