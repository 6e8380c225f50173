/*
 * Cancel handler that disposes the wrapped handle on every invocation, whether or not a cause is
 * given; toString names the handle.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle

class DisposeOnCancel(private val handle: DisposableHandle) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        handle.dispose()
    }

    override fun toString(): String = "DisposeOnCancel[$handle]"

}
