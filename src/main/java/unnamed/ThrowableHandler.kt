/*
 * Subclasses implement both invoke, from Function1, and the abstract handle.
 */
package unnamed

internal abstract class ThrowableHandler : Function1<Throwable, Unit> {
    abstract fun handle(throwable: Throwable)
}
