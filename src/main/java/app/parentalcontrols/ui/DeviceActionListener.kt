package app.parentalcontrols.ui

import app.parentalcontrol2.DeviceListViewModel
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

/**
 * The switch of a device row in a group's device list; [kind] 1 is the switch-devices screen:
 * switching a device on assigns it to the group, switching it off moves it back to the devices
 * waiting to be assigned. The arguments are the device and whether the switch is on.
 */
class DeviceActionListener(
    private val kind: Int,
    private val viewModel: DeviceListViewModel,
) : (Any?, Any?) -> Unit {

    override fun invoke(device: Any?, checked: Any?) {
        val item = device as ParentalControlDevice
        if (checked as Boolean) {
            viewModel.assignDevice(item)
        } else {
            viewModel.unassignDevice(item)
        }
    }
}
