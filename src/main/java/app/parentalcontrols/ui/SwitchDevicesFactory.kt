/*
 * Builds a new list adapter for the switch-devices fragment on each call, using the fragment's
 * context and view model. Mode 0 builds a RemoveGroupAdapter, and any other mode builds an
 * AssignedDeviceListAdapter fed with the current page index, selected devices and pending uploads.
 * Both get a SwitchDevicesSelectionHandler, in mode 1 and mode 0 respectively. Only the assigned
 * list therefore stores the picked device on the fragment.
 */
package app.parentalcontrols.ui

import android.content.Context
import app.devices.binding.AssignedDeviceListAdapter
import app.devices.binding.RemoveGroupAdapter
import com.pelvatix.homeapp.parentalcontrols.adapter.RemoveDeviceType
import com.pelvatix.homeapp.parentalcontrols.fragments.SwitchDevicesFragment

class SwitchDevicesFactory(private val fragment: SwitchDevicesFragment, private val mode: Int) :
    () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            RemoveGroupAdapter(
                fragment.requireContext(),
                fragment.viewModel.groupId,
                RemoveDeviceType.SwitchDevice,
                DeviceCallbackFunction(6, fragment.viewModel),
                SwitchDevicesSelectionHandler(fragment, 1)
            )
        }
        else -> {
            AssignedDeviceListAdapter(
                fragment.requireContext(),
                fragment.viewModel.groupId,
                fragment.viewModel.pageIndex,
                fragment.viewModel.selectedDevices,
                fragment.viewModel.pendingUploads,
                DeviceActionListener(1, fragment.viewModel),
                // The adapter hands on (id, name, device) untyped.
                @Suppress("UNCHECKED_CAST")
                (SwitchDevicesSelectionHandler(fragment, 0) as (Any?, Any?, Any?) -> Unit)
            )
        }
    }
}
