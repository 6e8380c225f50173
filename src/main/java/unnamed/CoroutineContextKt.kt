/*
 * Merges coroutine contexts while giving copyable thread-context elements special handling, and
 * finds the coroutine that should record thread-context state for undispatched continuations.
 * mergeContexts walks the left context, merges each copyable element with the same-key element
 * from the right and removes that right element so it is used once, then appends what is left of
 * the right side. mergeWithoutCopy and newCoroutineContext are the two entry points.
 * updateThreadContext acts only when the context carries UndispatchedMarker; it then walks caller
 * frames and saves the context and old state into the coroutine it finds.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Combines two contexts. Copyable thread context elements of [leftContext] are either copied
 * (for a new coroutine) or merged with the element of [rightContext] that has the same key.
 */
fun mergeContexts(leftContext: kotlin.coroutines.CoroutineContext, rightContext: kotlin.coroutines.CoroutineContext, isNewCoroutine: kotlin.Boolean): kotlin.coroutines.CoroutineContext {
    // Fast path: with no copyable elements on either side, plain + is enough, and right elements
    // replace left elements with the same key.
    val hasElementsLeft = leftContext.hasCopyableElement()
    val hasElementsRight = rightContext.hasCopyableElement()
    if (!hasElementsLeft && !hasElementsRight) {
        return leftContext + rightContext
    }
    // Shrinks as left elements claim their same-key right elements, so a right element that was
    // merged is not appended again at the end.
    var leftoverContext = rightContext
    val folded = leftContext.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
        if (element !is CopyableThreadContextElement<*>) return@fold result + element
        val newElement = leftoverContext[element.key]
        if (newElement == null) {
            // With no matching right element, a new coroutine gets a child copy, while a plain
            // merge keeps the original instance.
            result + if (isNewCoroutine) element.copyForChild() else element
        } else {
            leftoverContext = leftoverContext.minusKey(element.key)
            result + element.mergeForChild(newElement)
        }
    }
    // Right-side copyable elements that matched nothing are copied for the child whatever
    // isNewCoroutine is.
    if (hasElementsRight) {
        leftoverContext = leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
            if (element is CopyableThreadContextElement<*>) {
                result + element.copyForChild()
            } else {
                result + element
            }
        }
    }
    // Leftover elements come last, so a non-copyable right element (for example a dispatcher)
    // overrides a left element with the same key.
    return folded + leftoverContext
}

/**
 * Always null, whatever the context holds.
 */
val CoroutineContext.coroutineName: String? get() = null

/**
 * An empty context yields false.
 */
fun kotlin.coroutines.CoroutineContext.hasCopyableElement(): kotlin.Boolean =
    fold(false) { result, element -> result || element is CopyableThreadContextElement<*> }

/**
 * Unmatched copyable elements of context are kept as they are rather than copied, because
 * isNewCoroutine is false.
 */
fun mergeWithoutCopy(context: kotlin.coroutines.CoroutineContext, addedContext: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext {
    if (!addedContext.hasCopyableElement()) {
        return context + addedContext
    }
    return mergeContexts(context, addedContext, false)
}

fun CoroutineScope.newCoroutineContext(context: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext {
    // The scope's unmatched copyable elements are copied, because this context belongs to a new
    // coroutine.
    val combined = mergeContexts(coroutineContext, context, true)
    // Fall back to the default dispatcher when no interceptor is present
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null) {
        combined + Dispatchers.Default
    } else {
        combined
    }
}

/** Walks up the caller frames until a [ThreadContextCoroutine] is found; stops at a [DispatchedCoroutine]. */
fun findThreadContextCoroutine(frame: CoroutineStackFrame): ThreadContextCoroutine<*>? {
    var currentFrame = frame
    while (true) {
        // The starting frame is only tested for DispatchedCoroutine and is never itself returned;
        // only its callers can match ThreadContextCoroutine.
        if (currentFrame is DispatchedCoroutine<*>) return null
        currentFrame = currentFrame.callerFrame ?: return null
        if (currentFrame is ThreadContextCoroutine<*>) return currentFrame
    }
}

fun kotlin.coroutines.Continuation<*>.updateThreadContext(context: kotlin.coroutines.CoroutineContext, oldState: Any?): ThreadContextCoroutine<*>? {
    // Returns null unless this continuation is a stack frame and the context carries
    // UndispatchedMarker.
    if (this !is CoroutineStackFrame) return null
    if (context[UndispatchedMarker] == null) return null
    val completion = findThreadContextCoroutine(this)
    // The found coroutine is returned so the caller knows where the old state was saved.
    completion?.saveThreadContext(context, oldState)
    return completion
}
