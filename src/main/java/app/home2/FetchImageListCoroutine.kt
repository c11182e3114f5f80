/*
 * Loads the device list from parentalControl while holding the view model's dispatcher mutex, so
 * overlapping runs go one at a time. Success publishes the list and increments retryCountLiveData;
 * failure publishes an empty list.
 */
package app.home2

import app.services.parentalControl
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails as DeviceListBlockData
import kotlinx.coroutines.sync.withLock

class FetchImageListCoroutine(
    private val viewModel: HomeViewModel,
    private val forceRefresh: Boolean
) {
    suspend fun run() {
        viewModel.dispatcher.withLock {
            val result = parentalControl().fetchDevices(forceRefresh)
            if (result.isSuccess()) {
                val liveData = viewModel.deviceStatusLiveData
                val arg = result.getOrThrow()
                viewModel.notifyValue(liveData, arg)
                val condition = viewModel.retryCountLiveData.value
                // If the counter was never set it stays null, because plus runs only through the
                // safe call.
                viewModel.retryCountLiveData.value = condition?.plus(1)
            }
            if (result.getFailure() != null) {
                viewModel.notifyValue(viewModel.deviceStatusLiveData, emptyList<DeviceListBlockData>())

            }
        }
    }
}
