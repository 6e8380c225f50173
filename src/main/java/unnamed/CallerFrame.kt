/*
 * Lets a frame expose its caller frame, returning null when there is none.
 */
package unnamed

interface CallerFrame {
    fun getCallerFrame(): CallerFrame?
}
