package app.devices3

import app.config2.CrspManager
import app.mapper.DeviceMapper
import app.session2.SessionManager as AccountProvider
import com.pelvatix.homeapp.common.utils.CommonUtils
import kotlinx.coroutines.sync.withLock

/**
 * The block launched once another router was selected (MultiAddressViewModel.updateSelectedDevice):
 * under the view model's mutex, the CRSP API cache is cleared and the CRSP session is moved to
 * the current device, as SelectedDeviceUpdater does after a sign-in.
 */
class ActivityHistoryRepository(private val viewModel: MultiAddressViewModel) {

    suspend fun invoke() {
        viewModel.cancelGetDevicesJob("clearVzsdkAPICache")
        viewModel.mutex.withLock {
            CrspManager.clearApiCache()
            AccountProvider.getSessionManager().getBootUp()?.let { bootUp ->
                val currentDevice = CommonUtils.getCurrentDevice()
                // Session details are updated only when a current device is available.
                if (currentDevice != null) {
                    CrspManager.updateSessionDetails(DeviceMapper.toCrspSessionData(bootUp, currentDevice))
                }
            }
        }
    }
}
