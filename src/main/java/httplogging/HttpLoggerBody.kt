package httplogging

import app.http.logging.HttpLogger
import io.ktor.client.statement.HttpResponse
import io.ktor.http.contentType
import kotlin.coroutines.Continuation

/** The response observer of the HTTP logging plugin: logs each response's body. */
@OptIn(io.ktor.util.InternalAPI::class)
internal class HttpLoggerBody(
    private val plugin: HttpLogger,
    continuation: Continuation<*>?,
) : suspend (HttpResponse) -> Unit {
    override suspend fun invoke(response: HttpResponse) {
        HttpLogger.logBody(plugin, response.contentType(), response.content)
    }
}
