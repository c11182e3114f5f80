/*
 * Loads a room selection screen's data by running three fetches at once in the caller's scope.
 * After all of them finish, it applies each result to the RoomSelectionViewModel in a fixed order.
 * First, the enabled-device settings seed deviceRooms. Next, the account devices, minus extenders,
 * become selectedRooms and enrich the matching entries. Last, the primary data goes to
 * mutableRooms. Each failure is posted as an error event without stopping the later results.
 */
package app.reflect

import app.altaza.setup.DeviceDataModel
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.UserCompatibleDevicesInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class LoadAllDevicesCoroutine(private val viewModel: RoomSelectionViewModel) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun load(scope: CoroutineScope) {
        with(scope) {
            // All three fetches start before any wait, so they run concurrently in scope.
            val settings = async { FetchSettingsCoroutine().fetch() }
            val primary = async { FetchPrimaryDataCoroutine().fetch() }
            val devices = async { FetchDevicesCoroutine().fetch() }
            // getCompleted below needs each Deferred to be finished, which awaitAll ensures; if a
            // fetch throws, awaitAll rethrows and nothing is applied.
            awaitAll(settings, primary, devices)

            val settingsResult = settings.getCompleted()
            if (settingsResult.isSuccess()) {
                val haDevices = settingsResult.getOrThrow() as HAEnableDevices
                // Settings must be applied before the device list, because the MAC matching below
                // only finds models already added here.
                for (device in haDevices.devices) {
                    viewModel.deviceRooms.add(
                        DeviceDataModel(
                            "unknown",
                            device.macAddress,
                            device.friendlyName,
                            device.locationName,
                            device.status
                        )
                    )
                }
                viewModel.mutableDevices.postValue(haDevices)
            }
            settingsResult.getFailure()?.let { viewModel.postErrorEvent(it) }

            val devicesResult = devices.getCompleted()
            if (devicesResult.isSuccess()) {
                viewModel.selectedRooms = (devicesResult.getOrThrow() as List<DeviceDetails>)
                    .filter { it.isExtender == false }
                    .toMutableList()
                for (deviceDetail in viewModel.selectedRooms) {
                    viewModel.deviceRooms.forEach { deviceDataModel ->
                        val formatted = deviceDetail.mac?.replace(":", "")
                        if (formatted == deviceDataModel.macAddress) {
                            deviceDataModel.manufacturer = deviceDetail.deviceManufacturer
                            deviceDataModel.friendlyName = AppUtils.getFriendlyName(
                                deviceDetail.name, deviceDetail.productName, deviceDetail.deviceClass
                            )
                            // Searches selectedRooms again for the first device with this MAC, so
                            // with duplicate MACs the earliest device's locationName wins.
                            val found = viewModel.selectedRooms.find { it.mac?.replace(":", "") == formatted }
                            deviceDataModel.locationName = found?.locationName
                        }
                    }
                }
            }

            devicesResult.getFailure()?.let { viewModel.postErrorEvent(it) }

            val primaryResult = primary.getCompleted()
            if (primaryResult.isSuccess()) {
                viewModel.mutableRooms.postValue(primaryResult.getOrThrow() as UserCompatibleDevicesInfo)
            }
            primaryResult.getFailure()?.let { viewModel.postErrorEvent(it) }
        }
    }
}
