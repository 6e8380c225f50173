/*
 * Adds to rc0 and pc0 a setter that is callable as a two-argument function.
 */
package unnamed

interface Property<T, V> : rc0<T, V>, pc0 {

    val setter: Setter<T, V>

    interface Setter<T, V>: mc0<V>, Function2<T, V, Unit>
}
