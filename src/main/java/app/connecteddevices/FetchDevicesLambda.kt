/*
 * Loads the account's devices and publishes those that are not extenders as a ConsumableEvent in
 * the view model's load state, while errors go to handleError. As a suspend function taking a
 * CoroutineScope, it ignores the scope and forwards to the no-argument invoke.
 */
package app.connecteddevices

import api.AccountServices
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails

class FetchDevicesLambda(
    private val viewModel: ConnectedDevicesViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form launched from a screen; [continuation] is not used. */
    constructor(viewModel: ConnectedDevicesViewModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val accountServicesResponse = AccountServices.getAccountService().getDevices(false)

        if (accountServicesResponse.isSuccess()) {
            val devicesList = accountServicesResponse.data() as List<DeviceDetails>
            // Comparing with false keeps only devices whose isExtender is exactly false, so a null
            // value is dropped just like true.
            val nonExtenders = devicesList.filter { it.isExtender == false }
            viewModel.mutableLoadState.value = ConsumableEvent(nonExtenders)
        }
        accountServicesResponse.error()?.let {
            viewModel.handleError(it)
        }
    }
}
