/*
 * Wraps the parts of an HTTP response in an HttpResponse whose getters only return values captured
 * at construction. One constructor copies another response and rewrites its Cache-Control header.
 * The other builds the response from a parser and raw response data. Nothing is computed later, so
 * each constructor must set every field itself.
 */
package app.cache

import client.ResponseParser
import io.ktor.http.HttpStatusCode
import http.CacheDirective
import io.ktor.http.Headers as HeaderFactories
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpProtocolVersion
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext
import pipeline.HttpResponse
import request.ResponseData
import io.ktor.util.date.GMTDate as Timestamp

class CachedHttpResponse : HttpResponse {
    private val call: ResponseParser
    private val body: ByteReadChannel
    private val context: CoroutineContext
    override val headers: HeaderFactories
    private val requestTime: Timestamp
    private val responseTime: Timestamp
    private val status: HttpStatusCode
    private val version: HttpProtocolVersion

    override fun call(): ResponseParser {
        return this.call
    }

    override fun content(): ByteReadChannel {
        return this.body
    }

    override val coroutineContext: CoroutineContext
        get() = this.context

    override fun requestTime(): Timestamp {
        return this.requestTime
    }

    override fun responseTime(): Timestamp {
        return this.responseTime
    }

    override fun status(): HttpStatusCode {
        return this.status
    }

    override fun version(): HttpProtocolVersion {
        return this.version
    }

    // Copies the response and replaces its Cache-Control header with the given max-age.
    constructor(response: HttpResponse, maxAge: Any, cacheDirectives: List<CacheDirective>) {
        this.call = response.call()
        this.body = response.content()
        this.context = response.coroutineContext
        // The headers are copied into a builder first because built headers are read-only.
        // Removing Cache-Control before appending leaves exactly one value for it.
        val headersBuilder = HeadersBuilder()
        headersBuilder.appendAll(response.headers)
        headersBuilder.remove("Cache-Control")
        val builder = StringBuilder()
        // For example, maxAge 60 with a private directive gives max-age=60,private, and without it
        // gives max-age=60. Any other directives in the list are not carried into the header.
        builder.append("max-age=$maxAge")
        if (cacheDirectives.contains(CacheDirective("private"))) {
            builder.append(",private")
        }
        headersBuilder.append("Cache-Control", builder.toString())
        this.headers = headersBuilder.build()
        this.requestTime = response.requestTime()
        this.responseTime = response.responseTime()
        this.version = response.version()
        this.status = response.status()
    }

    constructor(call: ResponseParser, responseData: ResponseData) {
        this.call = call
        this.context = responseData.callContext
        this.status = responseData.statusCode
        this.requestTime = responseData.requestTime
        this.headers = responseData.headers
        this.version = responseData.version
        this.responseTime = responseData.responseTime
        val body = responseData.body
        // A body that is not already a ByteReadChannel, including null, yields an empty channel
        // rather than an error.
        this.body = (body as? ByteReadChannel) ?: ByteReadChannel.Empty
    }
}
