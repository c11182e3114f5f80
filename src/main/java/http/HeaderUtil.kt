package http

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

/**
 * Request set-up steps shared by the API clients: each of the URL steps points a request's
 * [URLBuilder] at the endpoint text it is given (a full URL from the app's configuration).
 */
object HeaderUtil {
    @JvmStatic
    fun addAuth(url: URLBuilder, endpoint: String): URLBuilder = url.takeFrom(endpoint)

    @JvmStatic
    fun takeFrom(url: URLBuilder, endpoint: String): URLBuilder = url.takeFrom(endpoint)

    @JvmStatic
    fun setUrl(url: URLBuilder, endpoint: String): URLBuilder = url.takeFrom(endpoint)

    @JvmStatic
    fun addHeaders(url: URLBuilder, endpoint: String): URLBuilder = url.takeFrom(endpoint)

    /** Sets the Authorization header of a request to [token]. */
    @JvmStatic
    fun setAuthHeader(headers: HeadersBuilder, token: String) {
        headers[HttpHeaders.Authorization] = token
    }
}
