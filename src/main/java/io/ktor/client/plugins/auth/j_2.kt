package io.ktor.client.plugins.auth

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.auth.HttpAuthHeader

/**
 * A source of credentials for requests: it says which requests it signs, adds its headers to
 * them, and renews its token after a refusal.
 */
interface j_2 {
    /** Renews the token; true when requests may be sent again. */
    suspend fun a(): Boolean

    /** True when [request] is sent with this provider's headers from the start. */
    fun b(request: HttpRequestBuilder): Boolean

    /** Adds this provider's headers to [request]. */
    suspend fun c(request: HttpRequestBuilder)

    /** Takes note of the authentication header of a refusal. */
    fun d(auth: HttpAuthHeader)
}
