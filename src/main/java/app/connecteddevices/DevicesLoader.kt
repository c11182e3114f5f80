/*
 * Loads the connected devices and, when the HNP state is off, the parental-control lists, then
 * fills the view model's service-flag, pending-device, device-details and loading state. The
 * device request starts at once. The parental request is created lazily, so it runs only when the
 * HNP check lets it be awaited. Each parental-control list is then rebuilt with full
 * ParentalControlDevice entries taken from the fetched devices, matched by mac. A failed device
 * fetch goes to handleError and leaves the other state unchanged, whatever the parental result
 * was.
 */
package app.connecteddevices

import android.content.SharedPreferences
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Fetches the device list and, when [ConfigUtil.isHnpStateOff] is true, also the
 * parental-control lists in parallel, then pushes them into the view model state.
 */
class DevicesLoader(
    private val viewModel: ConnectedDevicesViewModel,
    private val fromPauseDeviceRedirect: Boolean,
    private val preferences: SharedPreferences
) {
    suspend fun load(scope: CoroutineScope) {
        val devicesDeferred = scope.async { viewModel.repository.fetchDevices(fromPauseDeviceRedirect) }
        // With CoroutineStart.LAZY this block does not run until it is awaited. When
        // isHnpStateOff() is false it is never awaited, so the parental request is never made.
        val parentalDeferred = scope.async(start = CoroutineStart.LAZY) { viewModel.ParentalControlRefresher(fromPauseDeviceRedirect) }
        if (!ConfigUtil.isHnpStateOff()) {
            devicesDeferred.await()
        } else {
            // awaitAll starts the lazy deferred, so both requests run concurrently and both are
            // complete before any result is read.
            awaitAll(devicesDeferred, parentalDeferred)
        }
        // The deferred has already completed, so this second await returns the same stored result
        // without fetching again.
        devicesDeferred.await().onSuccess { devices ->
            viewModel.logger.error("devicesDeferred onSuccess $devices")
            // When no observed timestamp is stored, 0L is passed to countRecentDevices.
            val deviceCount = CommonUtils.countRecentDevices(
                deviceList = devices,
                observedDeviceTimeStamp = preferences.getLong("NewDevicesObservedTimestamp", 0L)
            )
            viewModel.mutableServiceFlagState.value = ConsumableEvent(deviceCount)
            viewModel.pendingLiveData.value = devices

            // The details state is set to an empty list rather than left unchanged, so observers
            // see no parental lists.
            if (!ConfigUtil.isHnpStateOff()) {
                viewModel.mutableDeviceDetailsState.value = listOf<ParentalControlListWithDeviceDetails>()
            } else {
                // In this branch the deferred finished inside awaitAll, so the result is available
                // at once.
                parentalDeferred.await()
                    .onSuccess { parentalList ->
                        viewModel.logger.error("parentalDeferred onSuccess $parentalList")
                        // A device belongs to a list when its mac appears in that list's devices. A null
                        // devices list gives the list no devices.
                        val updatedParentalList = parentalList?.map { parentalInfo ->
                            val deviceDetails = devices.filter { parentalInfo.devices.orEmpty().contains(it.mac) }
                                .map {
                                    // A null status becomes false.
                                    ParentalControlDevice(
                                        it.mac.toString(),
                                        it.make.orEmpty(),
                                        it.model.orEmpty(),
                                        it.status == true,
                                        it.name.orEmpty(),
                                        it.connectionType,
                                        it.rssi,
                                        it.blocked,
                                        it.productName,
                                        it.deviceClass,
                                        it.operatingSystem,
                                        it.mobility,
                                        it.deviceManufacturer
                                    )
                                }
                            // Every field except devices is copied from the parental list. The
                            // devices field holds the matched entries in the order of the fetched
                            // device list. Example: list devices ["aa","bb"] and fetched macs aa,
                            // cc give one entry, aa; bb is left out because no fetched device has
                            // that mac.
                            ParentalControlListWithDeviceDetails(
                                parentalInfo.parentalControlId,
                                parentalInfo.accessItems,
                                parentalInfo.accessType,
                                parentalInfo.description,
                                deviceDetails,
                                parentalInfo.enabled,
                                parentalInfo.name,
                                parentalInfo.schedule,
                                parentalInfo.created,
                                parentalInfo.colorCode,
                                parentalInfo.unpauseAt,
                                parentalInfo.internetStatus,
                                parentalInfo.imageUrl,
                                parentalInfo.imageAddedAt
                            )
                        }
                        // A null parentalList makes updatedParentalList null, and that null is
                        // published.
                        viewModel.mutableDeviceDetailsState.value = updatedParentalList
                    }.onFailure {
                        // A failed parental fetch is not passed to handleError. The details state
                        // is emptied, while the device list stays published.
                        viewModel.mutableDeviceDetailsState.value = listOf<ParentalControlListWithDeviceDetails>()
                    }
            }
            // Loading ends on every path where the device fetch succeeded, including a failed
            // parental fetch.
            viewModel.mutableLoadingState.value = ConsumableEvent(false)
        }.onFailure {
            // A successful parental result is not used when the device fetch fails.
            viewModel.handleError(it)
        }
    }
}
