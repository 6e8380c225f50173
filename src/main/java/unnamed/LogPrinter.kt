/*
 * Turns OkHttp requests and responses into one log message each and writes it to Logcat. A text
 * body is pretty-printed when it parses as a JSON object, and a binary body is replaced by a note.
 * Every message goes through print, which maps the Builder's level to a Logcat priority and picks
 * the request or response tag.
 */
package unnamed

import android.util.Log
import okhttp3.Request
import okio.Buffer
import org.json.JSONObject

/** Writes LoggingInterceptor's request and response logs, at the Builder's level and tags. */
object LogPrinter {
    fun printTextRequest(config: LoggingInterceptor.Builder, request: Request) {
        // writeTo copies the body into a new Buffer, which is read back as UTF-8; a request
        // without a body logs an empty string.
        val body = request.body?.let { Buffer().also(it::writeTo).readUtf8() } ?: ""
        print(config, true, "${request.method} ${request.url}\n${request.headers}\n${formatBody(body)}")
    }

    fun printBinaryRequest(config: LoggingInterceptor.Builder, request: Request) {
        print(config, true, "${request.method} ${request.url}\n${request.headers}\n(binary body omitted)")
    }

    fun printTextResponse(
        config: LoggingInterceptor.Builder, tookMs: Long, isSuccessful: Boolean, code: Int,
        headers: String, body: String, segments: List<String>
    ) {
        // Responses are labelled by their path segments rather than the full URL, so the segments
        // [api, login] give /api/login.
        print(config, false, "/${segments.joinToString("/")} $code ok=$isSuccessful ${tookMs}ms\n$headers\n$body")
    }

    fun printBinaryResponse(
        config: LoggingInterceptor.Builder, tookMs: Long, isSuccessful: Boolean, code: Int,
        headers: String, segments: List<String>
    ) {
        print(config, false, "/${segments.joinToString("/")} $code ok=$isSuccessful ${tookMs}ms\n$headers\n(binary body omitted)")
    }

    /** A JSON object indented, any other text as it is. */
    fun formatBody(body: String): String = runCatching { JSONObject(body).toString(2) }.getOrDefault(body)

    private fun print(config: LoggingInterceptor.Builder, isRequest: Boolean, msg: String) {
        // The when has no else branch, so it must name every LogLevel; a new level will not
        // compile until it is mapped here.
        val priority = when (config.getLevel()) {
            LoggingInterceptor.LogLevel.ERROR -> Log.ERROR
            LoggingInterceptor.LogLevel.WARN -> Log.WARN
            LoggingInterceptor.LogLevel.INFO -> Log.INFO
            LoggingInterceptor.LogLevel.DEBUG -> Log.DEBUG
        }
        Log.println(priority, config.getTag(isRequest), msg)
    }
}
