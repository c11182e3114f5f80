/*
 * Sets up headers the same way as the fallback setter, except that the caller's forceRefresh flag
 * decides whether the session manager must refresh the token.
 */
package app.network3

import app.headers.HeaderInjector
import app.session2.SessionManager as AccountProvider
import kotlinx.coroutines.CoroutineScope as k0_2
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import kotlinx.coroutines.runBlocking

class AuthorizationHeaderSetter(
    private val request: RequestBuilder,
    private val forceRefresh: Boolean
) : suspend (k0_2) -> Unit {

    override suspend fun invoke(scope: k0_2) {
        HeaderInjector.addDoAppHeaders(request.headers)

        val authToken = runBlocking {
            val sessionManager = AccountProvider.getSessionManager()
            sessionManager.getAuthToken(forceRefresh)
        } as String

        // set replaces any existing Authorization value, including one the injector may have added
        // above.
        request.headers.set("Authorization", authToken)
    }
}
