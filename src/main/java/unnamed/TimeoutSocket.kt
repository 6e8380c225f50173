/*
 * Wraps a socket: x builds a SocketTimeoutException with the message timeout, chaining any given
 * cause. B closes the socket, logging close failures instead of throwing them.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class TimeoutSocket(private val socket: Socket) : x6() {
    override fun x(cause: IOException?): IOException {
        return SocketTimeoutException("timeout").apply {
            if (cause != null) {
                initCause(cause)
            }
        }
    }

    override fun B() {
        try {
            socket.close()
        } catch (e: Exception) {
            tu0.a().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (ae: AssertionError) {
            // AssertionErrors are logged only when su0.e accepts them; any other is rethrown.
            if (!su0.e(ae)) throw ae
            tu0.a().log(Level.WARNING, "Failed to close timed out socket $socket", ae)
        }
    }
}
