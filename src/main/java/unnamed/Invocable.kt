/*
 * Describes a named, prioritized factory that builds a main dispatcher from a list of candidates
 * and may throw reflection errors.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.MainCoroutineDispatcher

interface Invocable {
    val name: String
    val priority: Int
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    operator fun invoke(window: List<Invocable>): MainCoroutineDispatcher
}
