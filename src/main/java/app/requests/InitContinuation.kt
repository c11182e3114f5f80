package app.requests

import app.headers.HeaderInjector
import app.network3.AuthorizationHeaderSetter
import com.pelvatix.vz_common_mw_lib.helper.EmptyBody
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import kotlinx.coroutines.runBlocking

/**
 * Shapes the SSO renewal request: the device profile headers of the boot-up's device, or without
 * one the app headers and the session's authorization (renewed first when [forceRefresh]); then the
 * refresh and access tokens of [sso], and an empty body.
 */
class InitContinuation(
    private val bootUp: BootUp?,
    private val sso: Sso,
    private val forceRefresh: Boolean,
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(request: HttpRequestBuilder) {
        val device = bootUp?.findDevice()
        if (device != null) {
            HeaderInjector.addDeviceProfileHeaders(request.headers, device)
        } else {
            runBlocking(block = AuthorizationHeaderSetter(request, forceRefresh))
        }
        request.headers.append("RefreshToken", sso.refreshToken)
        request.headers.append("at", sso.accessToken)
        request.setBody(EmptyBody())
    }
}
