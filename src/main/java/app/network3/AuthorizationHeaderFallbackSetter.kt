/*
 * Runs as a suspend lambda that fills a Ktor request's headers: injector headers first, then an
 * Authorization header holding the session token, fetched without forcing a refresh.
 */
package app.network3

import app.headers.HeaderInjector
import app.session2.SessionManager as AccountProvider
import kotlinx.coroutines.CoroutineScope as k0_2
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import kotlinx.coroutines.runBlocking

class AuthorizationHeaderFallbackSetter(private val request: RequestBuilder) :
    suspend (k0_2) -> Unit {

    override suspend fun invoke(scope: k0_2) {
        HeaderInjector.addDoAppHeaders(request.headers)

        // Blocks until the token arrives; the cast throws if the token is null or not a String.
        val authToken = runBlocking {
            AccountProvider.getSessionManager().getAuthToken(false)
        } as String

        request.headers.set("Authorization", authToken)
    }
}
