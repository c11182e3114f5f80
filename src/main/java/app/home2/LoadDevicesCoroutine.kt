/*
 * Loads the device list and the parental-control list in parallel within the given scope, waits
 * for both, then publishes results on the dashboard view model. On a device-list success it posts
 * the recent-device count, then a filtered, sorted device list paired with a device-to-control map
 * or null, and clears loading. On a device-list failure it posts an empty list, still records
 * whether parental controls exist, clears loading and reports the failure.
 */
package app.home2

import kotlin.coroutines.Continuation
import androidx.compose.ui.b_2
import api.ParentalControlServices
import logging.TaggedLogger
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * The opt-in covers getCompleted, which is called only after awaitAll, once both deferreds are
 * done.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun CoroutineScope.loadDevicesCoroutine(viewModel: DashboardViewModel, forceRefresh: Boolean, ttlMillis: Long) {
    val deviceListDeferred = async { viewModel.repository.getDevices(forceRefresh) }
    val parentalDeferred = async { ParentalControlServices.getParentalControl().getParentalControlList(forceRefresh) }

    awaitAll(deviceListDeferred, parentalDeferred)

    // Both requests have completed here
    val result = deviceListDeferred.getCompleted()
    if (result.isSuccess()) {
        val deviceList = result.getOrThrow()

        (viewModel.logger as TaggedLogger).error("Device List Success - $deviceList")

        viewModel.deviceListLiveData.setValue(ConsumableEvent(CommonUtils.countRecentDevices(deviceList, ttlMillis)))

        // isExtender == false drops extenders and also devices whose flag is null; only devices
        // seen within a week are kept.
        val filtredDevices = deviceList
            .filter { it.isExtender == false && CommonUtils.isSeenWithinWeek(it) }
            .sortedWith(b_2(8))

        val parentalControls = parentalDeferred.getCompleted().getOrNull()
        if (parentalControls != null) {
            (viewModel.logger as TaggedLogger).error("parentalDeferred onSuccess $parentalControls")
            viewModel.hasParentalControls = parentalControls.isNotEmpty()
            val controlMap: MutableMap<String, ParentalControlListResponse> = mutableMapOf()
            // putIfAbsent keeps the first control listed for a device: if controls A and then B
            // both name d1, d1 maps to A.
            parentalControls.forEach { control ->
                control.devices?.forEach { deviceId ->
                    controlMap.putIfAbsent(deviceId, control)
                }
            }
            viewModel.deviceControlsLiveData.setValue(Pair(filtredDevices, controlMap))
        } else {
            viewModel.hasParentalControls = false
            viewModel.deviceControlsLiveData.setValue(Pair(filtredDevices, null))
        }

        viewModel.loadingLiveData.setValue(ConsumableEvent(false))
    }

    result.getFailure()?.let { failure ->

        (viewModel.logger as TaggedLogger).error("Device List Failed - $failure")

        val parentalControls = parentalDeferred.getCompleted().getOrNull()
        // This is true only when the parental list loaded and is non-empty; a failed load counts
        // as none.
        viewModel.hasParentalControls = parentalControls?.isNotEmpty() == true
        viewModel.deviceControlsLiveData.setValue(Pair(emptyList<DeviceDetails>(), null))
        viewModel.loadingLiveData.setValue(ConsumableEvent(false))
        viewModel.postRouterFailure(failure)
    }
}

/** Loading the devices as a coroutine block: [loadDevicesCoroutine] for [viewModel]. */
class LoadDevicesCoroutine(
    private val viewModel: DashboardViewModel,
    private val forceRefresh: Boolean,
    private val ttlMillis: Long,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loadDevicesCoroutine(viewModel, forceRefresh, ttlMillis)
}
