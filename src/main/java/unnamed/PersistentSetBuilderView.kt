/*
 * Mutable set view over the keys of a MapBuilder. Element operations go straight to the backing
 * map, and build freezes that map and returns this same object as a Set. The bulk operations call
 * checkIsMutable before delegating, so after build they fail before touching any element.
 */
package unnamed

import java.io.NotSerializableException
import java.io.Serializable

internal class PersistentSetBuilderView<E : Any> internal constructor(private val backing: MapBuilder<E, *>) : AbstractMutableSet<E>(), Serializable {
    constructor() : this(MapBuilder())
    constructor(i: Int) : this(MapBuilder(i))

    override val size: Int
        get() = backing.size

    override fun add(element: E): Boolean =
        backing.addKey(element) >= 0

    override fun addAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean =
        backing.containsKey(element)

    override fun isEmpty(): Boolean =
        backing.isEmpty()

    override fun iterator(): MutableIterator<E> =
        backing.keysIterator()

    override fun remove(element: E): Boolean =
        backing.removeKey(element) >= 0

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    internal fun build(): Set<E> {
        backing.build()
        return this
    }

    private fun writeReplace(): Any {
        // Serialization is allowed only after build, and it writes a SerializedCollection in place
        // of this view.
        if (!backing.isReadOnly())
            throw NotSerializableException("The set cannot be serialized while it is being built.")

        return SerializedCollection(this, 1)
    }
}
