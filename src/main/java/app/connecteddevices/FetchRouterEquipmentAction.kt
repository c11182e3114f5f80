/*
 * Runs after FetchDeviceListAction hands over the devices. Fetches router details through
 * ServiceSwitchLoader and wraps them as router equipment. Builds one equipment list from the
 * router and the devices, then publishes it in parentalControlResult. If the router fetch fails,
 * it launches GenericErrorLambda instead.
 */
package app.connecteddevices

import app.bootup.GenericErrorLambda
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.homeapp.app.dashboard.EquipmentType
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.EquipmentListBuilder
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import services.ServicesRepository

class FetchRouterEquipmentAction(
    private val devices: List<DeviceDetails>,
    private val viewModel: DeviceDetailViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Because async is awaited at once, the lookup runs in the given scope with no
        // parallelism, and invoke suspends until it finishes.
        val routerDeferred = scope.async { ServiceSwitchLoader(viewModel).invoke() }
        val routerResponse = routerDeferred.await()

        if (routerResponse.isSuccess()) {
            val router = EquipmentInfo.Router(EquipmentType.ROUTER, routerResponse.getOrThrow())

            val equipment = EquipmentListBuilder.buildEquipmentList(
                devices,
                router,
                // The builder reads only the session manager, which the component sets on the
                // binding; an unset one fails here.
                ServicesRepository(checkNotNull(viewModel.routerEquipmentPageRepository.sessionManager))
            ).toMutableList()

            viewModel.parentalControlResult.value = equipment

        } else {
            // The error handling runs in the view model's lifecycle, not in the scope passed in.
            CommonUtils.launchInLifecycle(viewModel) {
                GenericErrorLambda(viewModel).invoke()
            }
        }
    }
}
