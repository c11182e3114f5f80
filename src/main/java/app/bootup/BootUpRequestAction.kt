package app.bootup

import app.headers.HeaderInjector
import app.network3.SessionRefreshLambda
import com.pelvatix.vz_common_mw_lib.helper.EmptyBody
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUpRequestBody
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking

/**
 * Shapes the boot-up request for [sso]: the device headers, a JSON content type, whether the
 * boot-up runs in the background ("ref"), the session's authorization, the SSO access token and,
 * when present, the router serial and the MDN. A plain SSO sign-in that is not an ATS boot-up sends
 * an empty body; every other boot-up sends the account id and router serial.
 */
class BootUpRequestAction(
    private val isBackground: Boolean,
    private val sso: Sso,
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(builder: HttpRequestBuilder) {
        HeaderInjector.addDeviceHeaders(builder.headers)
        builder.contentType(ContentType.Application.Json)
        with(builder.headers) {
            append("ref", isBackground.toString())
            append("Authorization", runBlocking(block = SessionRefreshLambda()) as String)
            append("token", sso.accessToken)
            // Blank values add no header.
            sso.rtrserno?.takeIf { it.isNotBlank() }?.let { append("rtrserno", it) }
            sso.mtn?.takeIf { it.isNotBlank() }?.let { append("mtn", it) }
        }
        if (sso.isSSOLogin && !sso.isAtsBootUp) {
            builder.setBody(EmptyBody())
        } else {
            builder.setBody(BootUpRequestBody(sso.acid, sso.rtrserno))
        }
    }
}
