package app.binding2

import app.binding.EditDeviceBinding
import app.notification.settings.AssignDeviceRoomsJob
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsEditDeviceFragment

/**
 * Actions on the edit-device binding, selected by kind: 0 saves the device name and room,
 * otherwise the save button is enabled only for a changed and valid name and room.
 */
internal class EditDeviceBindingAction(
    private val fragment: com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsEditDeviceFragment,
    private val kind: Int
) : (EditDeviceBinding) -> Unit {
    override fun invoke(binding: EditDeviceBinding) {
        val it = binding
        val f = fragment

        when (kind) {
            0 -> {
                f.showProgress(null)
                // The observer and progress are set up before the save job is launched.
                f.deviceViewModel.liveData1.observe(f.viewLifecycleOwner, f.fragmentObserver)
                val deviceViewModel = f.deviceViewModel
                val macId = f.deviceArgs.deviceMac!!
                // The names are sent trimmed, matching the validation below.
                val deviceName = it.deviceNameInput.text.toString().trim()
                val roomName = f.getSelectedRoomName()?.trim()
                CommonUtils.launch(deviceViewModel) { AssignDeviceRoomsJob(deviceViewModel, macId, deviceName, roomName)(this) }
            }

            else -> {
                val deviceName = it.deviceNameInput.text.toString().trim()
                val roomName = f.getSelectedRoomName().toString().trim()
                val enabled =
                    if ((deviceName != f.deviceArgs.deviceName || roomName != f.deviceArgs.roomName) && deviceName.isNotEmpty()) {
                        val maxLength = f.maxNameLength
                        // Spinner position 0 counts as no room chosen. Only a custom name may not
                        // repeat a predefined room.
                        deviceName.length <= maxLength && it.roomSpinner.selectedItemPosition != 0 &&
                            roomName.isNotEmpty() && roomName.length <= maxLength &&
                            !(it.roomSpinner.selectedItemPosition == f.customIndex && f.isPredefinedRoom(roomName))
                    } else {
                        false
                    }
                it.saveButton.isEnabled = enabled
            }
        }
    }
}
