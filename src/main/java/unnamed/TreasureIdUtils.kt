package unnamed

/** The ids of the user's unopened boxes, which the server sends encrypted as "[12,13]". */
object TreasureIdUtils {
    /** The ids decoded; "[]" when none are stored. */
    fun normalize(ids: String?): String =
        if (ids.isNullOrEmpty() || ids == "null") "[]" else ids.decrypt()

    fun hasTreasure(ids: String): Boolean = ids.hasInnerText()

    fun split(ids: String): List<String> = ids.splitList()

    /** The stored [ids] without [id], encrypted again as the server sends them. */
    fun without(ids: String?, id: String): String =
        split(normalize(ids)).filter { it != id }.joinToString(",", "[", "]").encrypt()
}
