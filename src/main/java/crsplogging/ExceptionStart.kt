package crsplogging

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext
import logging3.ExceptionModule
import kotlin.coroutines.Continuation

/**
 * The three interceptors of the router session client's call logging plugin: kind 0 (send
 * pipeline) logs the request, kind 1 (receive pipeline) the response, kind 2 (response pipeline)
 * a failure while the response is read, which is thrown on. A failure of logging itself never
 * stops the call.
 */
class ExceptionStart<S : Any, C : Any>(
    private val plugin: ExceptionModule,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (PipelineContext<S, C>, S) -> Unit {
    override suspend fun invoke(context: PipelineContext<S, C>, subject: S) {
        when (kind) {
            0 -> {
                try {
                    plugin.logRequest(context.context as HttpRequestBuilder)
                } catch (_: Throwable) {
                }
                context.proceedWith(subject)
            }

            1 -> {
                try {
                    plugin.logResponse(subject as HttpResponse)
                } catch (_: Throwable) {
                }
                context.proceedWith(subject)
            }

            else -> try {
                context.proceed()
            } catch (cause: Throwable) {
                plugin.logFailure(context.context as HttpClientCall, cause)
                throw cause
            }
        }
    }
}
