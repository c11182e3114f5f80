package httplogging

import app.http.logging.HttpLogger
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext
import kotlin.coroutines.Continuation

/**
 * The three interceptors of the HTTP logging plugin. Kind 0 (send pipeline) logs the request and
 * sends on the content logRequest gives back, or the original one; kind 1 (receive pipeline) logs
 * the response's status and headers; kind 2 (response pipeline) logs a failure while the response
 * is read and throws it on. A failure of logging itself never stops the call.
 */
internal class HttpLoggerStart<S : Any, C : Any>(
    private val plugin: HttpLogger,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (PipelineContext<S, C>, S) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(context: PipelineContext<S, C>, subject: S) {
        when (kind) {
            0 -> {
                val content = try {
                    HttpLogger.logRequest(plugin, context.context as HttpRequestBuilder)
                } catch (_: Throwable) {
                    null
                }
                context.proceedWith((content ?: subject) as S)
            }

            1 -> {
                try {
                    HttpLogger.logResponse(plugin, subject as HttpResponse)
                } catch (_: Throwable) {
                }
                context.proceedWith(subject)
            }

            else -> try {
                context.proceed()
            } catch (cause: Throwable) {
                HttpLogger.logFailure(plugin, context.context as HttpClientCall, cause)
                throw cause
            }
        }
    }
}
