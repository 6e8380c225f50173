/*
 * Turns a value into display text, given the axis it belongs to.
 */
package unnamed

interface ValueFormatter<T> {

    fun format(value: T, axis: AxisBase): String
}
