package app.network3

import app.headers.HeaderInjector
import com.pelvatix.vz_common_mw_lib.helper.EmptyBody
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import kotlinx.coroutines.runBlocking

/**
 * Shapes the sign-out request (the same request as case 15 of ViewBindingAction): the device
 * profile headers of the boot-up's device, or without one the app headers and the session's
 * authorization; the refresh and access tokens of [sso]; the product id (the boot-up's email, else
 * the device's product id, else empty); and an empty body. A null [bootUp] fails the request.
 */
class SignOutRequestBuilder(
    private val bootUp: BootUp?,
    private val sso: Sso,
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(builder: HttpRequestBuilder) {
        val bootUp = bootUp!!
        val device = bootUp.findDevice()
        if (device != null) {
            HeaderInjector.addDeviceProfileHeaders(builder.headers, device)
        } else {
            runBlocking(block = AuthorizationHeaderFallbackSetter(builder))
        }
        // set replaces any earlier value for the name.
        builder.headers.set("RefreshToken", sso.refreshToken)
        builder.headers.set("at", sso.accessToken)
        val prdId = bootUp.email ?: bootUp.findDevice()?.productId
        builder.headers.set("prdid", prdId ?: "")
        builder.setBody(EmptyBody())
    }
}
