/*
 * Handler contract: a readiness check for worker threads and main-thread handling of a size.
 */
package unnamed

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import coil.size.Size

interface ThreadAwareHandler {

    @WorkerThread
    fun isReady():Boolean

    @MainThread
    fun handle(request: Size):Boolean

}
