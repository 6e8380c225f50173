/*
 * Orders values by their own compareTo; reversed returns n81.b instead of wrapping this
 * comparator.
 */
package unnamed

import java.util.Comparator

object NaturalOrder : Comparator<Comparable<Any>> {
	override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
	override fun reversed(): Comparator<Comparable<Any>> = n81.b
}
