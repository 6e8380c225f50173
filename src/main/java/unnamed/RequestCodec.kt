package unnamed

import java.io.IOException
import okhttp3.Connection
import okhttp3.Request
import okhttp3.Response
import okio.Sink
import okio.Source

internal interface RequestCodec {

    /**
     * Nullable: the codec may have no connection to report.
     */
    fun getConnection(): Connection?

    /** This client writes the request headers to the stream. */

    @Throws(IOException::class)

    fun writeRequestHeaders(request: Request)

    @Throws(IOException::class)

    fun flushRequest()

    @Throws(IOException::class)

    fun finishRequest()

    /** Reads the response headers and returns a builder for the response. */
    @Throws(IOException::class)

    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    @Throws(IOException::class)

    fun getResponseContentLength(response: Response): Long

    /** Returns a stream that reads the response body. */
    @Throws(IOException::class)

    fun openResponseBody(response: Response): Source

    /** Cancel this stream. */
    fun cancel()

    /** Returns an output stream where the request body can be streamed. */
    @Throws(IOException::class)
    fun createRequestBody(request: Request, contentLength: Long): Sink
}
