/*
 * Disposable handle that names a parent job and takes child cancellation reports.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

internal interface ChildHandle : DisposableHandle {

    val parent: Job?

    fun childCancelled(cause: Throwable): Boolean

}
