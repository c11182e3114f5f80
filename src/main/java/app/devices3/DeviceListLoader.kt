package app.devices3

import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_common_mw_lib.session.models.bootup.SUDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class DeviceListLoader(
    private val viewModel: MultiAddressViewModel
) {

    suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutex.withLock {
            try {
                // Each device starts with a null first value, so the whole list can be shown at
                // once and then filled in by the lookup jobs launched below. A device counts as
                // supported when its model is a known equipment type.
                val sortedDeviceList = CommonUtils.getSortedDevices().map { (null as String?) to SUDevice(it.deviceType != null, it) }
                viewModel.selectedDeviceData.value = ConsumableEvent(sortedDeviceList.toMutableList())
                viewModel.launchPairJobs(
                    scope = scope,
                    sortedDeviceList = sortedDeviceList
                )
            } catch (ex: Exception) {
                // Any failure here is only logged; nothing is published for this attempt.
                viewModel.logger5.error(ex.message.orEmpty())
            }
        }
    }
}
