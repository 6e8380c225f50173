package unnamed

/**
 * Prefix for the class name of the marker frames built below, which sets them apart from real
 * frames in a trace.
 */
@JvmField
public val COROUTINE_TAG = "_COROUTINE"

// Creates synthetic package-like marker frame
internal fun createCoroutineStackTrace(throwable: Throwable, name: String) =
    throwable.buildStackTraceElement(name)

// Builds a marker frame named after the tag and [name], keeping the first frame's file and line
internal fun Throwable.buildStackTraceElement(name: String): StackTraceElement {
    // Throws if the throwable has an empty stack trace.
    val original = stackTrace[0]
    // For name "foo" the frame reads class "_COROUTINE.foo", method "_", with the first frame's
    // file and line.
    return StackTraceElement("$COROUTINE_TAG.$name", "_", original.fileName, original.lineNumber)
}
