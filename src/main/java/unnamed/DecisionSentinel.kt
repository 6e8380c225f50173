/*
 * Holds one shared Marker instance, exposed to Java as a static field through @JvmField.
 */
package unnamed

@JvmField
internal val NO_DECISION: Any = Marker("NO_DECISION")
