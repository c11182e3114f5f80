/*
 * Fetches router details. On success it rebuilds the view model's device cache from the given
 * router list plus a router entry, then posts true on telviLiaLiveData. On failure it posts false.
 * logRouterDetailsEvent is called in both cases, with the details or with null.
 */
package app.home2

import api.RouterServices
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async as a
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.homeapp.app.dashboard.EquipmentType
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.EquipmentListBuilder
import services.ServicesRepository
import kotlinx.coroutines.CoroutineScope as k0_2

internal class LoadRouterDetailsTask(
    private val viewModel: HomeViewModel,
    private val routerList: List<DeviceDetails>
) {
    /**
     * getCompleted is an experimental coroutine API, hence the opt-in. It is only read after
     * await, once the deferred has completed, so it does not throw for being unfinished.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun invoke(coroutineScope: k0_2) {
        val deferred = coroutineScope.a {
            RouterServices.service.getRouterDetails(true)
        }
        // wait for the router details request to finish
        deferred.await()
        if (deferred.getCompleted().isSuccess()) {
            val routerDetails = deferred.getCompleted().data()
            val routerItem = EquipmentInfo.Router(
                type = EquipmentType.ROUTER,
                routerDetails = routerDetails
            )
            viewModel.logRouterDetailsEvent(routerDetails)
            viewModel.deviceCache.apply {
                // Clearing first means the cache holds only the freshly built list, with no
                // entries left over from an earlier load.
                clear()
                addAll(
                    EquipmentListBuilder.buildEquipmentList(
                        routerList,
                        routerItem,
                        // The builder reads only the session manager, which the component sets on
                        // the binding.
                        ServicesRepository(checkNotNull(viewModel.repository.sessionManager))
                    )
                )
            }
            viewModel.telviLiaLiveData.setValue(ConsumableEvent((true)))
        } else {
            viewModel.telviLiaLiveData.setValue(ConsumableEvent((false)))
            viewModel.logRouterDetailsEvent(null)
        }
    }
}
