/*
 * Exposes this io0 as hh1 by wrapping it in f41 with a null second argument.
 */
package unnamed

public fun <T> io0<T>.asStateFlow(): hh1<T> = f41(this, null)
