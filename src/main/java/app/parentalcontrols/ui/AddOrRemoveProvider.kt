/*
 * Builds one of three list adapters for the add-or-remove screen, chosen by type. Each adapter
 * takes the group name from the shared view model and routes its callbacks back to the same
 * fragment. Type 0 gives the assigned-device list, type 1 the add-device header, and any other
 * type the remove-group adapter. The remove-group adapter confirms through AddOrRemoveCallback
 * type 0.
 */
package app.parentalcontrols.ui

import app.devices.binding.AddDeviceHeaderAdapter
import app.devices.binding.AssignedDeviceListAdapter
import app.devices.binding.RemoveGroupAdapter
import com.pelvatix.homeapp.parentalcontrols.adapter.RemoveDeviceType
import com.pelvatix.homeapp.parentalcontrols.fragments.AddOrRemoveFragment

class AddOrRemoveProvider(
    val fragment: AddOrRemoveFragment,
    val type: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // requireContext throws if the fragment is not attached, so invoke must only run
                // while it is.
                val ctx = fragment.requireContext()
                val groupName = fragment.sharedViewModel.groupName
                val deviceCount = fragment.sharedViewModel.deviceCount
                val pendingDeletes = fragment.deviceViewModel.pendingDeletes
                val pendingIds = fragment.deviceViewModel.pendingIds
                val deviceVm = fragment.deviceViewModel
                val onToggle = SwitchDeviceRef(0, deviceVm)
                // Selection handler type 1 passes the action string as the group key. Type 0, used
                // in the else branch, passes the shared view model's groupId instead.
                val onSwitch = AddOrRemoveSelectionHandler(fragment, 1)
                return AssignedDeviceListAdapter(ctx, groupName, deviceCount, pendingDeletes, pendingIds, onToggle as (Any?, Any?) -> Unit, onSwitch)
            }
            1 -> {
                val ctx = fragment.requireContext()
                val groupName = fragment.sharedViewModel.groupName
                val deviceVm = fragment.deviceViewModel
                val onRemove = DeviceCallbackFunction(1, deviceVm)
                return AddDeviceHeaderAdapter(ctx, groupName, onRemove)
            }
            else -> {
                val ctx = fragment.requireContext()
                val groupName = fragment.sharedViewModel.groupName
                val action = RemoveDeviceType.AddOrRemoveDevice
                val onConfirm = AddOrRemoveCallback(fragment, 0)
                val onCancel = AddOrRemoveSelectionHandler(fragment, 0)
                return RemoveGroupAdapter(ctx, groupName, action, onConfirm, onCancel)
            }
        }
    }
}
