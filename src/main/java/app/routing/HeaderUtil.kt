package app.routing

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/** Headers of API requests. */
object HeaderUtil {
    /** Sets the Authorization header of [headers] to [token]. */
    fun setAuthHeader(headers: HeadersBuilder, token: String) {
        headers[HttpHeaders.Authorization] = token
    }
}
