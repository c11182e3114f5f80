/*
 * Logs HTTP traffic line by line, with the level choosing the detail. A request is logged while
 * holding an instance mutex: the URL and method, then every sorted request and content header at
 * DEBUG, or only the transaction id header at other levels. Its body goes through a new channel
 * unless the level is WARN. A response logs its status, method and URL, plus its headers at DEBUG.
 * Body text and failures are logged by separate calls.
 */
package app.http.logging

import app.cache.ClientPluginFactory
import app.camera.SharedHelpers
import app.client.ResponseParser
import app.coroutines.Dispatchers
import app.coroutines.GlobalScope
import app.factory.LoggerFactory
import app.http.ContentType
import io.ktor.http.content.OutgoingContent as BodyMarker
import app.io.PacketReader
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import app.sync.EventLoggerFactory
import app.text.CharsetResolver
import androidx.compose.ui.b_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.google.android.gms.internal.mlkit_vision_barcode.ma_2
import com.pelvatix.vz_common_mw_lib.logger.module.http.HttpClientLogger
import httpclient.DeepLinkData
import io.ktor.utils.io.ByteReadChannel
import io.ktor.client.statement.HttpResponse
import io.ktor.client.call.HttpClientCall
import kotlin.text.Charsets
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.readRemaining

internal class HttpLogger(
    internal val logger: DeepLinkData,
    internal val level: HttpClientLogger.LogLevel,
) {
    /**
     * Locked only by logRequest, so one request's lines are written as a group relative to other
     * logRequest calls on this instance.
     */
    private val mutex = EventLoggerFactory.create()

    private fun logHeader(name: String, value: String) =
        logger.log("-> $name: $value")

    /**
     * A header's values are joined into one line, so Accept with [a, b] logs "-> Accept: a; b".
     * The order comes from the comparator given to sortedWith.
     */
    private fun logHeaders(headers: Set<Map.Entry<String, List<String>>>) {
        headers.toList()
            .sortedWith(b_2(23))
            .forEach { (key, values) ->
                logHeader(key, values.joinToString("; "))
            }
    }

    /**
     * Logs the content type, then makes a fresh channel and a charset (UTF-8 when there is no
     * content type) for the body work started below. It returns the content built from this body
     * and that channel.
     */
    private suspend fun BodyMarker.logContent(): BodyMarker {
        logger.log("BODY Content-Type: ${contentType}")

        val channel = ByteChannel(false)
        val charset = contentType?.let { CharsetResolver.charset(it) } ?: Charsets.UTF_8

        i9_2.m(GlobalScope, Dispatchers.IO, null, Config2(channel, charset, this@HttpLogger, null), 2)

        return ma_2.j(this, channel)
    }

    companion object {
        internal val RANGE = ClientPluginFactory(1, 0)
        private val LAZY_LIMIT = LoggerFactory.lazyLimit(5)

        /** The key the installed plugin is found under. */
        val lazyKey = lazy { io.ktor.util.AttributeKey<HttpLogger>("HttpLogger") }

        suspend fun logRequest(all: HttpLogger, request: RequestBuilder): BodyMarker? {
            all.mutex.lock(null)
            try {
                all.logger.log("REQUEST: ${SharedHelpers.buildUrl(request.url)}")
                all.logger.log("METHOD: ${request.method}")

                // The cast throws a ClassCastException if the request body is not outgoing
                // content.
                val content = request.body as BodyMarker

                all.logger.log("COMMON HEADERS")
                
                if (all.level == HttpClientLogger.LogLevel.DEBUG) {
                    all.logHeaders(request.headers.entries())
                    
                    all.logger.log("CONTENT HEADERS") // Headers about content itself.
                    content.contentLength?.also { all.logHeader("Content-Length", it.toString()) }
                    content.contentType?.also { all.logHeader("Content-Type", it.toString()) }
                    
                    all.logHeaders(content.headers.entries())
                } else {
                    // Outside DEBUG only the transaction id header is logged.
                    val txnHeader = request.headers.entries().firstOrNull { 
                        // Matched case-insensitively, so "X-Transaction-Id" also counts. Only the
                        // first matching header is logged.
                        it.key.equals("x-transaction-id", ignoreCase = true) 
                    }
                    if (txnHeader != null) {
                        all.logHeader(txnHeader.key, txnHeader.value.joinToString("; "))
                    }
                }

                // WARN logs no body and returns null. Any other level returns logContent's result
                // while the mutex is still held.
                return if (all.level == HttpClientLogger.LogLevel.WARN) null else with(all) { content.logContent() }
            } finally {
                all.mutex.unlock(null)
            }
        }

        fun logResponse(all: HttpLogger, response: HttpResponse) {
            all.logger.log("RESPONSE: ${response.status}")
            all.logger.log("METHOD: ${response.call.request.method}")
            all.logger.log("FROM: ${response.call.request.url}")

            if (all.level == HttpClientLogger.LogLevel.DEBUG) {
                all.logger.log("COMMON HEADERS")
                all.logHeaders(response.headers.entries())
            }
        }

        suspend fun logBody(all: HttpLogger, contentType: ContentType?, body: ByteReadChannel) {
            all.logger.log("BODY Content-Type: $contentType")
            all.logger.log("BODY START")
            
            // Also falls back to UTF-8 when the resolver gives null for a content type.
            val charset = contentType?.let { CharsetResolver.charset(it) } ?: Charsets.UTF_8
            // Reads the channel to its end. Any exception while reading or decoding logs the
            // placeholder text instead of propagating.
            val message = runCatching { PacketReader.readText(body.readRemaining(), charset) }
                .getOrNull() ?: "[response body omitted]"
            
            all.logger.log(message)
            all.logger.log("BODY END")
        }

        fun logFailure(all: HttpLogger, response: HttpClientCall, ex: Throwable) {
            all.logger.log("RESPONSE ${response.request.url} failed with exception: $ex")
        }
    }
}
