/*
 * Abstract mapping of one value to another, printed as its simple class name plus identity hash in
 * hex.
 */
package unnamed

internal abstract class Transformer {
    abstract fun apply(input: Any?): Any?

    override fun toString(): String = "${simpleClassName()}@${identityHashHex()}"
}
