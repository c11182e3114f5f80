package interceptors

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.Continuation

/**
 * The send interceptor of the router session client (kind 2). Nothing in the sources says what it
 * changes, so each request is sent on as it is.
 */
class RequestInterceptor(
    private val kind: Int,
    continuation: Continuation<*>?,
) : suspend (Sender, HttpRequestBuilder) -> HttpClientCall {
    override suspend fun invoke(sender: Sender, request: HttpRequestBuilder): HttpClientCall =
        sender.execute(request)
}
