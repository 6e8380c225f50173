/*
 * Coroutine context element, found through its companion Key, that holds one mutable flag.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ContextElement : AbstractContextElement(Key) {
    var flag = false

    companion object Key : CoroutineContext.Key<ContextElement>
}
