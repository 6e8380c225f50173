/*
 * Base for coroutine context elements whose key is passed in at construction.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class AbstractContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
