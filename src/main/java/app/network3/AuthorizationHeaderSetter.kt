package app.network3

import app.headers.HeaderInjector
import app.session2.SessionManager as AccountProvider
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2
import kotlinx.coroutines.CoroutineScope as k0_2
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder

class AuthorizationHeaderSetter(
    private val request: RequestBuilder,
    private val forceRefresh: Boolean
) : suspend (k0_2) -> Unit {

    override suspend fun invoke(scope: k0_2) {
        HeaderInjector.addDoAppHeaders(request.headers)

        // The result is cast to String, so a non-String value throws ClassCastException before any
        // Authorization header is set.
        val authToken = fa_2.j {
            val sessionManager = AccountProvider.getSessionManager()
            sessionManager.getAuthToken(forceRefresh)
        } as String

        // forceRefresh is passed straight through to getAuthToken.
        request.headers.set("Authorization", authToken)
    }
}
