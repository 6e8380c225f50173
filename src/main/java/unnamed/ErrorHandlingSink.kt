/*
 * Wraps another sink so that IOExceptions from write, flush and close never reach the caller: each
 * one is caught, marks the sink as failed and goes to onError. After a failure, writes stop
 * reaching the delegate, but flush and close still call it.
 */
package unnamed

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/** A sink that reports I/O errors to a callback and drops writes after the first error. */
class ErrorHandlingSink(
    delegate: Sink,
    private val onError: (IOException) -> Unit,
) : ForwardingSink(delegate) {
    private var failed = false

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Skipping still consumes byteCount bytes from source, as a write would.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }
}
