/*
 * Closed character range with step 1, built on CharProgression, where start and endInclusive read
 * first and last; the range is empty when first is greater than last.
 */
package unnamed

/**
 * A range of characters.
 */
class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1), ClosedRange<Char> {
    override val start: Char get() = first
    override val endInclusive: Char get() = last

    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal whatever their bounds, so 'b'..'a' equals EMPTY (1..0), and
     * hashCode gives -1 to each of them to match.
     */
    override fun equals(other: Any?): Boolean =
            other is CharRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    override fun hashCode(): Int =
            if (isEmpty()) -1 else 31 * first.hashCode() + last.hashCode()

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Char. */
        val EMPTY = CharRange(1.toChar(), 0.toChar())
    }
}
