package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A scope similar to that in coroutines
 */
interface CoroutineScope {
    /**
     * A [coroutine context][CoroutineContext] of this component.
     */
    val coroutineContext: CoroutineContext
}
