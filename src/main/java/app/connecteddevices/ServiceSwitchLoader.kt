/*
 * Returns the RouterServices.getRouterDetails(true) response unchanged; FetchRouterEquipmentAction
 * awaits it.
 */
package app.connecteddevices

import app.dashboard.state.Response
import api.RouterServices
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails

class ServiceSwitchLoader(
    private val viewModel: DeviceDetailViewModel
) {

    suspend operator fun invoke(): Response<RouterDetails> {
        return RouterServices.getRouterDetails(true)
    }
}
