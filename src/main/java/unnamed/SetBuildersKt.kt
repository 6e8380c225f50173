/*
 * Set factories: a fixed singleton set, and a mutable builder set that build finishes.
 */
package unnamed

import java.util.Collections

public fun <T> singletonSet(element: T): Set<T> {
    return Collections.singleton(element)
}

/**
 * builder must come from createSetBuilder, because any other Set fails this cast.
 */
public fun <E> build(builder: Set<E>): Set<E> {
    return (builder as SetBuilder<E>).build()
}

public fun <E> createSetBuilder(): MutableSet<E> {
    return SetBuilder()
}

public fun <E> createSetBuilder(capacity: Int): MutableSet<E> {
    return SetBuilder(capacity)
}
