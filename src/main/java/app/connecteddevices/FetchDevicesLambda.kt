package app.connecteddevices

import api.AccountServices
import com.pelvatix.homeapp.common.utils.ConsumableEvent

class FetchDevicesLambda(
    private val viewModel: ConnectedDevicesViewModel,
) {
    suspend operator fun invoke() {
        val accountServicesResponse = AccountServices.getAccountService().refreshAccount(false)

        if (accountServicesResponse.isSuccess()) {
            val devicesList = accountServicesResponse.getData()
            // Keeps only entries whose isExtender is exactly false, so extenders are left out of
            // the list passed on.
            val nonExtenders = devicesList.filter { it.isExtender == false }
            viewModel.mutableLoadState.i(ConsumableEvent(nonExtenders))
        }
        // This is a separate check, not an else, so any returned error is handled whatever
        // isSuccess said.
        accountServicesResponse.getError()?.let {
            viewModel.handleError(it)
        }
    }
}
