/*
 * OkHttp interceptor that merges headers held in its Builder into each request and, when logging
 * is on, prints the request and the response through LogPrinter. If loggingEnabled is false, the
 * request with its merged headers proceeds with no printing. Otherwise the request is printed as
 * text or binary by method and body subtype, the call runs under a timer, and the response is
 * printed as text, read from a copy of its buffer, or as binary. The Builder holds the flags, tags
 * and headers, and the interceptor reads it on every call.
 */
package unnamed

import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class LoggingInterceptor private constructor(private val config: Builder) : Interceptor {
    /**
     * Read once at construction, so later Builder changes to this flag do not reach this
     * interceptor; the other flags are read from config on each call.
     */
    private val loggingEnabled: Boolean = config.getLoggingEnabled()
    private val charset: Charset = Charset.forName("UTF-8")

    /**
     * True when the subtype contains any of the four words, so "vnd.api+json" matches and
     * "octet-stream" does not; a null subtype gives false.
     */
    fun isLoggableContentType(contentType: String?): Boolean =
        contentType?.contains(other = "json") ?: false ||
                contentType?.contains(other = "xml") ?: false ||
                contentType?.contains(other = "plain") ?: false ||
                contentType?.contains(other = "html") ?: false

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        // Headers are merged only when the Builder holds at least one.
        if (config.getHeaders().size > 0) {
            val headers = request.headers
            val iterator: Iterator<*> = headers.names().iterator()
            // The new request starts from the configured headers, and the request's own headers
            // then take the place of configured ones of the same name, with every value.
            request = request.newBuilder()
                .also { it.headers(config.getHeaders()) }
                .also {
                    while (iterator.hasNext()) {
                        val name = iterator.next() as String
                        it.removeHeader(name)
                        for (value in headers.values(name)) {
                            it.addHeader(name, value)
                        }
                    }
                }
                .build()
        }

        if (!loggingEnabled) {
            return chain.proceed(request)
        }

        // Only the request body's subtype is used, such as "json" from "application/json"; a
        // request with no body gives null, so a non-GET request without a body prints as binary.
        val childFile = request.body?.contentType()?.subtype

        if (config.getLogRequest()) {
            when (request.method) {
                "GET" -> LogPrinter.printTextRequest(config, request)
                else -> {
                    when (isLoggableContentType(childFile)) {
                        true -> LogPrinter.printTextRequest(config, request)
                        else -> LogPrinter.printBinaryRequest(config, request)
                    }
                }
            }
        }

        val startNs = System.nanoTime()
        val response: Response = chain.proceed(request)

        if (!config.getLogResponse()) {
            return response
        }

        // Holds the URL path segments, which both response printers receive.
        val headers = request.url.pathSegments
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        // Holds the response headers as text, not the body.
        val bodyString = response.headers.toString()
        val responseCode = response.code
        val isSuccessful = response.isSuccessful

        val responseBody = response.body
        val contentType = responseBody?.contentType()
        val contentSubType = contentType?.subtype

        // A null response body gives a null subtype and so takes the binary path.
        if (isLoggableContentType(contentSubType)) {
            responseBody?.apply {
                val source = this.source()
                // Buffers the whole body, and reading a clone leaves that buffer untouched, so the
                // caller can still read the body afterwards.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer
                val bodyText = LogPrinter.formatBody(buffer.clone().readString(charset))
                LogPrinter.printTextResponse(config, tookMs, isSuccessful, responseCode, bodyString, bodyText, headers)
            }
        } else {
            LogPrinter.printBinaryResponse(config, tookMs, isSuccessful, responseCode, bodyString, headers)
        }
        return response
    }

    enum class LogLevel {
        ERROR,
        WARN,
        INFO,
        DEBUG
    }

    class Builder {
        private var enabled: Boolean = true
        /**
         * Request and response logging both start off and are turned on only by enableLogRequest
         * or enableLogResponse.
         */
        private var logRequest: Boolean = false
        private var logResponse: Boolean = false
        private var logHeaders: Boolean = false
        private val headersBuilder = Headers.Builder()
        /**
         * Used whenever the request or response tag is null or blank.
         */
        private var defaultTag: String = "SAF_Logging_Interceptor"
        private var requestTag: String? = null
        private var responseTag: String? = null
        /**
         * Separate from enabled. The interceptor checks only this flag, and it starts false, so
         * nothing is printed until setLoggingEnabled(true).
         */
        private var loggingEnabled: Boolean = false
        private var level: LogLevel = LogLevel.INFO

        fun getEnabled(): Boolean {
            return enabled
        }

        fun getHeaders(): Headers {
            return headersBuilder.build()
        }

        fun getLogHeaders(): Boolean {
            return logHeaders
        }

        fun getLevel(): LogLevel {
            return level
        }

        fun getLogRequest(): Boolean {
            return logRequest
        }

        fun getLogResponse(): Boolean {
            return logResponse
        }

        fun getTag(isRequest: Boolean): String =
            when (isRequest) {
                true -> when (requestTag == null || requestTag!!.isBlank()) {
                    true -> defaultTag
                    else -> requestTag!!
                }

                else -> when (responseTag == null || responseTag!!.isBlank()) {
                    true -> defaultTag
                    else -> responseTag!!
                }
            }

        fun getLoggingEnabled(): Boolean {
            return loggingEnabled
        }

        fun setLoggingEnabled(loggingEnabled: Boolean): Builder {
            this.loggingEnabled = loggingEnabled
            return this
        }

        fun enableLogRequest(): Builder {
            this.logRequest = true
            return this
        }

        fun setRequestTag(tag: String): Builder {
            requestTag = tag
            return this
        }

        fun enableLogResponse(): Builder {
            logResponse = true
            return this
        }

        fun setResponseTag(tag: String): Builder {
            responseTag = tag
            return this
        }

        fun build(): LoggingInterceptor {
            return LoggingInterceptor(this)
        }
    }
}
