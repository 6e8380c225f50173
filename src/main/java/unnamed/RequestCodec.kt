package unnamed

import java.io.IOException
import okhttp3.Connection
import okhttp3.Request as HttpRequest2
import okhttp3.Response as HttpResponse
import okio.Sink
import okio.Source

internal interface RequestCodec {

    /**
     * Nullable: the codec may have no connection to report.
     */
    fun getConnection(): Connection?

    /** This client writes the request headers to the stream. */

    @Throws(IOException::class)

    fun writeRequestHeaders(request: HttpRequest2)

    @Throws(IOException::class)

    fun flushRequest()

    @Throws(IOException::class)

    fun finishRequest()

    /** Reads the response headers and returns a builder for the response. */
    @Throws(IOException::class)

    fun readResponseHeaders(expectContinue: Boolean): HttpResponse.Builder?

    @Throws(IOException::class)

    fun getResponseContentLength(response: HttpResponse): Long

    /** Returns a stream that reads the response body. */
    @Throws(IOException::class)

    fun openResponseBody(response: HttpResponse): Source

    /** Cancel this stream. */
    fun cancel()

    /** Returns an output stream where the request body can be streamed. */
    @Throws(IOException::class)
    fun createRequestBody(request: HttpRequest2, contentLength: Long): Sink
}
