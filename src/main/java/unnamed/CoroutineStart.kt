/*
 * Lists four ways to start a coroutine block with a receiver; invoking a constant starts the block
 * through the matching start helper, except LAZY, which starts nothing here.
 */
package unnamed

import kotlin.coroutines.Continuation

public enum class CoroutineStart
{

    DEFAULT,

    LAZY,

    ATOMIC,

    UNDISPATCHED;



    public operator fun <R,T> invoke(block: suspend R.() -> T, receiver:R, completion:Continuation<T>):Unit = when (this) {
        DEFAULT -> block.startCoroutineCancellable(receiver, completion)
        ATOMIC -> block.startCoroutine(receiver, completion)
        UNDISPATCHED -> block.startCoroutineUndispatched(receiver, completion)
        LAZY -> Unit // will start lazily
    }

    public val isLazy:Boolean
        get() = this == LAZY
}
