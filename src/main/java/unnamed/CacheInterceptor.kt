/*
 * Decides for each request whether to answer from a stored response, from the network, or from
 * both through a conditional request, and stores network responses that qualify. intercept looks
 * up a candidate, lets CacheStrategy split it into a nullable network request and a nullable
 * cached response, and then branches on which of the two are present. A 304 reply merges its
 * headers into the stored response and updates the entry. A cacheable network response gets its
 * body wrapped in CachingSource, which copies bytes into the cache entry as the caller reads them.
 * Candidate bodies that go unused are closed on every exit path, including a failed network call.
 */
package unnamed

import java.io.IOException
import java.net.HttpURLConnection.HTTP_GATEWAY_TIMEOUT
import java.net.HttpURLConnection.HTTP_NOT_MODIFIED
import java.util.concurrent.TimeUnit

/** Serves requests from the cache and writes responses to the cache. */
class CacheInterceptor (val cache: Cache?) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: InterceptorChain): Response {
        val call = chain.call()

        // With no cache configured the candidate is null, so the strategy works from the request
        // alone.
        val cacheCandidate = cache?.get(chain.request())

        val now = System.currentTimeMillis()

        // A null networkRequest means the network must not or need not be used, and a null
        // cachedResponse means the candidate cannot serve this request.
        val strategy = CacheStrategy.Factory(now, chain.request(), cacheCandidate).compute()
        val networkRequest = strategy.networkRequest
        val cacheResponse = strategy.cachedResponse

        cache?.trackResponse(strategy)
        // Falls back to EventListener.NONE when the call is not a RealCall, so the event calls
        // below need no null checks.
        val listener = (call as? RealCall)?.eventListener() ?: EventListener.NONE

        if (cacheCandidate != null && cacheResponse == null) {
            cacheCandidate.body?.closeQuietly() // The cache candidate wasn't applicable. Close it.
        }

        // If we're forbidden from using the network and the cache is insufficient, fail.
        if (networkRequest == null && cacheResponse == null) {
            // A sentRequestAtMillis of -1 records that no request went out; the 504 response is
            // built locally.
            val res = Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(HTTP_GATEWAY_TIMEOUT)
                .message("Unsatisfiable Request (only-if-cached)")
                .body(EMPTY_RESPONSE)
                .sentRequestAtMillis(-1L)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
            listener.satisfactionFailure(call, res)
            return res
        }

        // If we don't need the network, we're done.
        if (networkRequest == null) {
            // cacheResponse cannot be null here, because the branch above returns when both values
            // are null.
            return cacheResponse!!.newBuilder()
                .cacheResponse(cacheResponse.stripBody())
                .build().also {
                    listener.cacheHit(call, it)
                }
        }

        // A conditional hit is reported when a stored response will be revalidated, and a miss
        // only when a cache exists to miss.
        if (cacheResponse != null) {
            listener.cacheConditionalHit(call, cacheResponse)
        } else if (cache != null) {
            listener.cacheMiss(call)
        }

        // Declared outside the try so the finally block can tell whether proceed threw before
        // assigning it.
        var networkResponse: Response? = null
        try {
            networkResponse = chain.proceed(networkRequest)
        } finally {
            // If we're crashing on I/O or otherwise, don't leak the cache body.
            if (networkResponse == null && cacheCandidate != null) {
                cacheCandidate.body?.closeQuietly()
            }
        }

        // If we have a cache response too, then we're doing a conditional get.
        if (cacheResponse != null) {
            if (networkResponse?.code == HTTP_NOT_MODIFIED) {
                // Starts from the stored response so the cached body is kept while the headers are
                // refreshed from the 304 reply.
                val response = cacheResponse.newBuilder()
                    .headers(cacheResponse.headers.mergeHeaders(networkResponse.headers))
                    .sentRequestAtMillis(networkResponse.sentRequestAtMillis)
                    .receivedResponseAtMillis(networkResponse.receivedResponseAtMillis)
                    .cacheResponse(cacheResponse.stripBody())
                    .networkResponse(networkResponse.stripBody())
                    .build()

                // The 304 body carries no content the caller needs, because the cached body is
                // returned instead.
                networkResponse.body!!.close()

                // Update the cache after combining headers.
                cache!!.trackConditionalCacheHit()
                // cache is non-null here because cacheResponse can only come from a candidate that
                // cache?.get returned.
                cache.update(cacheResponse, response)
                return response.also {
                    listener.cacheHit(call, it)
                }
            } else {
                // Any status other than 304 replaces the stored response, so the unused cached
                // body is released.
                cacheResponse.body?.closeQuietly()
            }
        }

        // Reaching this point means proceed returned; both bodiless copies are attached so the
        // caller can see which sources took part.
        val response = networkResponse!!.newBuilder()
            .cacheResponse(cacheResponse.stripBody())
            .networkResponse(networkResponse.stripBody())
            .build()

        if (cache != null) {
            // Only responses that carry a body and pass CacheStrategy.isCacheable for this request
            // are offered for storage.
            if (response.promisesBody() && CacheStrategy.isCacheable(response, networkRequest)) {
                // Offer this request to the cache.
                val cacheRequest = cache.put(response)
                // When a conditional request received a full response, a second miss event is
                // logged on top of the conditional hit.
                return cacheResponse(cacheRequest, response).also {
                    if (cacheResponse != null) {
                        // This will log a conditional cache miss only.
                        listener.cacheMiss(call)
                    }
                }
            }

            // If the method invalidates the cache, the stored entry is dropped, and a failed
            // removal is ignored so the network response is still returned.
            if (HttpMethod.invalidatesCache(networkRequest.method)) {
                try {
                    cache.remove(networkRequest)
                } catch (_: IOException) {
                    // The cache cannot be written.
                }
            }
        }

        return response
    }



    /**
     * Returns the response unchanged when put declined to store it; otherwise swaps in a body that
     * fills the cache entry as it is read, keeping the original Content-Type and length.
     */
    private fun cacheResponse(cacheRequest: CacheRequest?, response: Response): Response {
        if (cacheRequest == null) return response

        val cacheBodyUnbuffered = cacheRequest.body()

        val source = response.body!!.source()
        val cacheBody = cacheBodyUnbuffered.buffer()

        val cacheWritingSource = CachingSource(source,cacheRequest,cacheBody)

        val contentType = response.header("Content-Type")
        val contentLength = response.body.contentLength()
        return response.newBuilder()
            .body(RealResponseBody(contentType, contentLength, cacheWritingSource.buffer()))
            .build()
    }

    /**
     * The closed flag ensures that committing or aborting the cache entry happens at most once,
     * whichever of read or close gets there first.
     */
    internal class CachingSource(private val source: BufferedSource,private val cacheRequest: CacheRequest,private val cacheBody: BufferedSink) : Source {
        var closed = false
        @Throws(IOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long {
            // A read failure aborts the entry so that a truncated body is never committed.
            val bytesRead = try {
                source.read(sink, byteCount)
            } catch (e: IOException) {
                if (!closed) {
                    closed = true
                    cacheRequest.abort() // Failed to write a complete cache response.
                }
                throw e
            }
            // End of stream means every byte has been copied, so closing cacheBody completes the
            // entry.
            if (bytesRead == -1L) {
                if (!closed) {
                    closed = true
                    cacheBody.close() // The cache response is complete!
                }
                return -1
            }
            // The new bytes are the last bytesRead bytes of sink; for example, 100 bytes already
            // buffered plus 30 read copies 30 bytes starting at offset 100.
            sink.copyTo(cacheBody.buffer, sink.size - bytesRead, bytesRead)
            // Flushes only full segments to the cache sink, so the cache buffer stays small while
            // a large body streams through.
            cacheBody.emitCompleteSegments()
            return bytesRead
        }

        @Throws(IOException::class)
        override fun close() {
            // Closing early first tries to drain the rest within 100 ms through this source, which
            // commits the entry at end of stream; the entry is aborted only if that drain does not
            // finish.
            if (!closed && !discard(this@CachingSource, 100, TimeUnit.MILLISECONDS)) {
                closed = true
                cacheRequest.abort()
            }
            source.close()
        }

        /**
         * Shares the upstream timeout, so cache writes add no separate deadline.
         */
        override fun timeout(): Timeout {
            return source.timeout()
        }
    }
    companion object {

        /**
         * Combines cached headers with network headers.
         */
        private fun Headers.mergeHeaders(network: Headers): Headers {
            // Cached headers are kept when they are content headers, hop-by-hop headers, or absent
            // from the network set; every other network header is then appended. For example, a
            // cached ETag a with a network ETag b yields only b, while a cached Content-Type
            // survives and the network's copy is dropped.
            val result = Headers.Builder()

            for (i in 0 until size) {
                val fieldName = name(i)
                val value = value(i)
                if ("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1")) {
                    continue // Drop 100-level freshness warnings.
                }
                if (fieldName.isContentHeader() || !fieldName.isEndToEndHeader() || network[fieldName] == null) {
                    result.add(fieldName, value)
                }
            }

            for (i in 0 until network.size) {
                val fieldName = network.name(i)
                if (!fieldName.isContentHeader() && fieldName.isEndToEndHeader()) {
                    result.add(fieldName, network.value(i))
                }
            }

            return result.build()
        }

        /**
         * A null receiver yields null, and a response without a body is returned as is.
         */
        private fun Response?.stripBody(): Response? {
            return if (this?.body != null) {
                newBuilder().body(null).build()
            } else {
                this
            }
        }

        /** Returns true if this is a content-specific header. */
        private fun String.isContentHeader(): Boolean {
            return "Content-Length".equals(this, ignoreCase = true) || "Content-Encoding".equals(this, ignoreCase = true) || "Content-Type".equals(
                this, ignoreCase = true
            )
        }

        /**
         * False only for the hop-by-hop header names listed below, compared ignoring case; these
         * are never copied from the network reply.
         */
        private fun String.isEndToEndHeader(): Boolean {
            return !"Connection".equals(this, ignoreCase = true) && !"Keep-Alive".equals(this, ignoreCase = true) && !"Proxy-Authenticate".equals(
                this, ignoreCase = true
            ) && !"Proxy-Authorization".equals(this, ignoreCase = true) && !"TE".equals(this, ignoreCase = true) && !"Trailers".equals(
                this, ignoreCase = true
            ) && !"Transfer-Encoding".equals(
                this, ignoreCase = true
            ) && !"Upgrade".equals(this, ignoreCase = true)
        }
    }
}
