/*
 * Reacts to two LiveData streams of the device list screen, chosen by kind. Kind 0 takes the
 * enabled-device list, and any other kind takes live activity data. Both branches share
 * monitorJob, so one observer instance never starts a second monitoring coroutine on the IO
 * dispatcher while its first is still active. MonitorCompletionHandler logs each job's end. The
 * device branch renders the rooms and starts monitoring. The activity branch submits room
 * locations, or restarts monitoring when there are no events or updates are paused.
 */
package app.binding2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetLiveActivity
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import app.altaza.callbacks.FragmentActionLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** `Observer` implementations used by SettingsDeviceListFragment, selected by [kind]. */
class DeviceListObserver(
    val fragment: SettingsDeviceListFragment,
    val kind: Int,
) : Observer<Any?> {
    /**
     * This is null until the first launch. It is checked with isActive before each launch, so a
     * finished or cancelled job gets replaced, while a running one is left alone.
     */
    private var monitorJob: Job? = null

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val deviceRooms = value as HAEnableDevices
                with(fragment) {
                    logger.error("** deviceRoomListObserver: device rooms count: ${deviceRooms.devices.size} : VM count: ${viewModel.deviceRooms.size}**")
                    hideProgress()
                    routerViewModel.isLoadingDeviceRooms = false
                    val deviceRoomsList = viewModel.deviceRooms
                    // The logged count comes from the emission, but rendering uses the view
                    // model's own list. Rendering is skipped when that list is null or empty.
                    if (!deviceRoomsList.isNullOrEmpty()) {
                        withBinding(FragmentActionLambda(8, this, deviceRoomsList))
                    }
                    // One monitor per observer: a later emission leaves a running one in place.
                    if (monitorJob?.isActive != true) monitorJob = lifecycleScope.launch(Dispatchers.IO) {
                        repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            viewModel.monitorHaActivityLevel()
                        }
                    }.also { it.invokeOnCompletion(MonitorCompletionHandler(this, 1)) }
                }
            }

            else -> {
                val getLiveActivity = value as GetLiveActivity
                with(fragment) {
                    logger.error("** $logTag:  activityLevelObserver() : flag's value = ${routerViewModel.isActivityUpdatePaused} **")
                    // Only the first event's locations are used. An empty event list or a paused
                    // flag falls through to restarting the monitor instead.
                    if (getLiveActivity.events.isNotEmpty() && !routerViewModel.isActivityUpdatePaused) {
                        logger.error("** locations size: ${getLiveActivity.events.first().decision.locations.size} **")
                        submitRooms(viewModel.deviceRooms, getLiveActivity.events.first().decision.locations)
                    } else {
                        // This launch goes through DeviceListLifecycleLambda, which also repeats
                        // monitoring each time the fragment returns to the resumed state.
                        if (monitorJob?.isActive != true) monitorJob = lifecycleScope.launch(Dispatchers.IO) {
                            DeviceListLifecycleLambda(fragment)()
                        }.also { it.invokeOnCompletion(MonitorCompletionHandler(this, 0)) }
                    }
                }
            }
        }
    }
}
