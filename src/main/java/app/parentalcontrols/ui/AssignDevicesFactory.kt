package app.parentalcontrols.ui

import app.devices.binding.AddDeviceHeaderAdapter
import app.devices.binding.RemoveGroupAdapter
import com.pelvatix.homeapp.parentalcontrols.adapter.RemoveDeviceType
import com.pelvatix.homeapp.parentalcontrols.fragments.AssignDevicesFragment

/**
 * kind 0 builds an AddDeviceHeaderAdapter (unassigned devices, added on tap); any other kind builds a
 * RemoveGroupAdapter of type AssignDevice. requireContext throws if the fragment is not attached to a context.
 */
class AssignDevicesFactory(val fragment: AssignDevicesFragment, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                val selectedGroupId = fragment.viewModel.groupId
                val viewModel = fragment.viewModel
                // The callback kind differs per adapter: 3 for assign, 2 for remove.
                return AddDeviceHeaderAdapter(
                    context,
                    selectedGroupId,
                    DeviceCallbackFunction(
                        3,
                        viewModel
                    )
                )
            }

            else -> {
                val context = fragment.requireContext()
                val selectedGroupId = fragment.viewModel.groupId
                val viewModel = fragment.viewModel
                return RemoveGroupAdapter(
                    context,
                    selectedGroupId,
                    RemoveDeviceType.AssignDevice,
                    DeviceCallbackFunction(
                        2,
                        viewModel
                    ),
                    // The assign screen's rows open no dialog.
                    { _, _, _ -> }
                )
            }
        }
    }
}
