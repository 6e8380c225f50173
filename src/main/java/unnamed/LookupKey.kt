/*
 * Key that holds an exchange target, an optional tag and a mode, and is compared by value. The
 * mode is matched by identity, and a null tag hashes as 0.
 */
package unnamed

class LookupKey(
    val target: AbstractExchange,
    @JvmField val tag: String?,
    val mode: KeyMode
) : BaseKey() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LookupKey) return false
        return target == other.target &&
                tag == other.tag &&
                mode === other.mode
    }

    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + mode.hashCode()
        return result
    }
}
