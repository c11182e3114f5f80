package app.devices3

import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class DeviceListLoader(
    private val viewModel: MultiAddressViewModel
) {

    suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutex.withLock {
            try {
                // Each device starts with a null first value, so the whole list can be shown at
                // once and then filled in by the lookup jobs launched below.
                val sortedDeviceList = CommonUtils.sortedDevices.map { null to it }
                viewModel.selectedDeviceData.i(ConsumableEvent(sortedDeviceList))
                viewModel.launchPairJobs(
                    scope = scope,
                    sortedDeviceList = sortedDeviceList
                )
            } catch (ex: Exception) {
                // Any failure here is only logged; nothing is published for this attempt.
                viewModel.logger5.error(ex.message)
            }
        }
    }
}
