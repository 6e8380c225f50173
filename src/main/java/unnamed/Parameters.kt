/*
 * Immutable map from string keys to entries, where each entry holds a value and an optional memory
 * cache key, and iteration yields key-entry pairs. Two instances are equal when their entry maps
 * are equal, so EMPTY equals any other empty instance. Builder copies the entries into a mutable
 * map, and build wraps them again through toImmutableMap.
 */
package unnamed

class Parameters private constructor(
    private val entries: Map<String, Entry>,
) : Iterable<Pair<String, Parameters.Entry>> {

    constructor() : this(emptyMap())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Parameters && entries == other.entries
    }

    /** Return a [Map] of the keys to their non-null memory cache keys. */
    fun toMap(): Map<String, String> = if (isEmpty()) {
        emptyMap()
    } else {
        // Only entries with a non-null memory cache key are kept: a -> Entry(1, "x") and b ->
        // Entry(2, null) give {a=x}. The LinkedHashMap keeps the entries' iteration order.
        entries.mapNotNull { it.value.memoryCacheKey?.let { value -> it.key to value } }.toMap(LinkedHashMap())
    }

    /** Return a [Builder] with the same values as this parameters. */
    fun toBuilder() = Builder(this)

    /**
     * A missing key and a null value both give null. The cast is unchecked, so a wrong T fails
     * only where the caller uses the result.
     */
    operator fun <T> get(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        return entries[key]?.value as T?
    }

    override fun hashCode(): Int = entries.hashCode()

    fun isEmpty() = entries.isEmpty()

    override fun iterator(): Iterator<Pair<String, Entry>> {
        return entries
            .map { (key, entry) -> key to entry }
            .iterator()
    }

    override fun toString(): String = "Parameters(entries=$entries)"

    class Entry(val value: Any?, val memoryCacheKey: String?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Entry &&
                this.value == other.value && this.memoryCacheKey == other.memoryCacheKey
        }

        override fun hashCode(): Int {
            // A null value and a null key each count as 0, so the hash stays consistent with
            // equals.
            var result = value?.hashCode() ?: 0
            result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Entry(value=$value, memoryCacheKey=$memoryCacheKey)"
        }
    }

    class Builder(parameters: Parameters) {

        private val entries: MutableMap<String, Entry> = parameters.entries.toMutableMap()

        fun build() = Parameters(entries.toImmutableMap())
    }

    companion object {

        val EMPTY = Parameters()
    }
}
