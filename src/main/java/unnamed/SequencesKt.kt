package unnamed

/**
 * Creates a sequence that returns all elements from this iterator.
 * The sequence can be iterated only once.
 */
public fun <T> Iterator<T>.asSequence(): Sequence<T> {
    // Every iteration gets the same iterator, so a second pass would find it already consumed.
    return Sequence { this@asSequence }.constrainOnce()
}

/**
 * Wraps this sequence so that it can be iterated only once,
 * unless it is already wrapped that way.
 */
internal fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    // Avoids wrapping an already constrained sequence a second time.
    return if (this is ConstrainedOnceSequence<T>) this else ConstrainedOnceSequence(this)
}

/**
 * Returns a sequence defined by the starting value [seed] and the function [nextFunction],
 * which is invoked to calculate the following value based on the previous one.
 */
public fun <T: Any> generateSequence(seed: T?, nextFunction: (T) -> T?): Sequence<T> =
    if (seed == null) EmptySequence
    else GeneratorSequence({ seed }, nextFunction)
