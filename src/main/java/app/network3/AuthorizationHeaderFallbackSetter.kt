package app.network3

import app.headers.HeaderInjector
import app.session2.SessionManager as AccountProvider
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2
import kotlinx.coroutines.CoroutineScope as k0_2
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder

class AuthorizationHeaderFallbackSetter(private val request: RequestBuilder) :
    suspend (k0_2) -> Unit {

    override suspend fun invoke(scope: k0_2) {
        HeaderInjector.addDoAppHeaders(request.headers)

        // The refresh flag is always false here. A non-String result makes the cast throw, and no
        // Authorization header is set.
        val authToken = fa_2.j {
            AccountProvider.getSessionManager().getAuthToken(false)
        } as String

        request.headers.set("Authorization", authToken)
    }
}
