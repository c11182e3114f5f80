package logging3

import com.pelvatix.vz_crsp_sdk_lib.common.logger.LogLevel
import crsplogging.CrspLogger
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.charset
import io.ktor.http.contentType
import io.ktor.util.AttributeKey
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.core.readText
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The call logging plugin of the router session clients: writes each request, response, body and
 * failure through [logger]. DEBUG adds the headers; WARN leaves the bodies out.
 */
class ExceptionModule(val logger: CrspLogger, val level: LogLevel) {

    /** Held while one request is written, so its lines stay together. */
    private val mutex = Mutex()

    suspend fun logRequest(request: HttpRequestBuilder) = mutex.withLock {
        logger.log("REQUEST: ${request.url.buildString()}")
        logger.log("METHOD: ${request.method}")
        if (level == LogLevel.DEBUG) {
            logger.log("COMMON HEADERS")
            request.headers.entries().forEach { (key, values) -> logger.log("-> $key: ${values.joinToString("; ")}") }
        }
    }

    fun logResponse(response: HttpResponse) {
        logger.log("RESPONSE: ${response.status}")
        logger.log("METHOD: ${response.call.request.method}")
        logger.log("FROM: ${response.call.request.url}")
        if (level == LogLevel.DEBUG) {
            logger.log("COMMON HEADERS")
            response.headers.entries().forEach { (key, values) -> logger.log("-> $key: ${values.joinToString("; ")}") }
        }
    }

    @OptIn(io.ktor.util.InternalAPI::class)
    suspend fun logBody(response: HttpResponse) {
        val contentType = response.contentType()
        logger.log("BODY Content-Type: $contentType")
        logger.log("BODY START")
        val charset = contentType?.charset() ?: Charsets.UTF_8
        val text = runCatching { response.content.readRemaining().readText(charset) }.getOrNull()
            ?: "[response body omitted]"
        logger.log(text)
        logger.log("BODY END")
    }

    fun logFailure(call: HttpClientCall, cause: Throwable) {
        logger.log("RESPONSE ${call.request.url} failed with exception: $cause")
    }

    companion object {
        /** The key the installed plugin is found under. */
        val lazyKey = lazy { AttributeKey<ExceptionModule>("ExceptionModule") }

        /** The plugin to install. */
        val plugin get() = g_2.d
    }
}
