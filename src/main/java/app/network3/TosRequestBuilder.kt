package app.network3

import app.headers.HeaderInjector
import com.pelvatix.vz_common_mw_lib.session.models.TosRequest
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_common_mw_lib.session.models.bootup.LineOfBusiness
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody

/**
 * Shapes the terms-of-service update (the same request as case 14 of ViewBindingAction): the
 * device profile headers of [device], its MDN on wireless lines (empty when it has none), and
 * [tosRequest] as the body.
 */
class TosRequestBuilder(
    private val device: Device,
    private val tosRequest: TosRequest,
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(builder: HttpRequestBuilder) {
        HeaderInjector.addDeviceProfileHeaders(builder.headers, device)
        if (LineOfBusiness.deviceType(device.lineOfBusiness) == LineOfBusiness.WIRELESS) {
            builder.headers.append("mtn", device.mtn ?: "")
        }
        builder.setBody(tosRequest)
    }
}
