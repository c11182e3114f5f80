package app.errors

import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import java.io.IOException

/**
 * The HTTP status a failed call stands for: an HTTP error keeps its response's status, a timed-out
 * call gives 408, a call that could not reach the server (an I/O failure) 503, and anything else
 * 500.
 */
fun Exception.fromException(): HttpStatusCode = when (this) {
    is ResponseException -> response.status
    is HttpRequestTimeoutException, is ConnectTimeoutException, is SocketTimeoutException,
    is java.net.SocketTimeoutException -> HttpStatusCode.RequestTimeout
    is IOException -> HttpStatusCode.ServiceUnavailable
    else -> HttpStatusCode.InternalServerError
}
