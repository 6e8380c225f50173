/*
 * Marker interface: a Handle that declares no members of its own.
 */
package unnamed

interface CoroutineHandle : Handle
