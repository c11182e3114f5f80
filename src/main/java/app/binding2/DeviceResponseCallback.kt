/*
 * Turns a device response into screen updates for one of two settings fragments. The receiver is
 * cast to the fragment type that the kind expects, so a kind paired with the wrong receiver throws
 * ClassCastException. A save response starts a room refresh and merges the returned names and
 * locations into the device list, then resubmits it. A list removal starts refreshes of rooms and
 * enabled devices, then leaves the setup flow if no device is left. An edit-screen removal pops
 * the back stack.
 */
package app.binding2

import app.devicelist.DeviceListBindingAction
import app.devicerooms.RefreshDeviceRoomsTask
import app.altaza.EnabledDevicesLoader
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsEditDeviceFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.AssignDeviceRoomData
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.EnableDeviceResponse
import com.pelvatix.homeapp.R
import androidx.navigation.fragment.findNavController

/**
 * Device response handler of the settings fragments, selected by kind:
 * 0 - save response of the device list, 1 - remove response of the device list,
 * otherwise remove response of the edit screen.
 */
internal class DeviceResponseCallback(
    private val kind: Int,
    private val receiver: BaseFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast checks the type, so a value of another type throws here, and so does
                // null.
                val data = value as AssignDeviceRoomData
                val fragment = receiver as com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment
                val roomsViewModel = fragment.roomsViewModel
                CommonUtils.launch(roomsViewModel, RefreshDeviceRoomsTask(roomsViewModel, null))

                // Apply the assigned name and location to the device with the matching MAC address
                val updatedRooms = fragment.viewModel.deviceRooms.mapIndexed { _, device ->
                    val room = data.devices?.firstOrNull { it.macAddress.equals(device.macAddress, ignoreCase = true) }
                    // Devices match on MAC address ignoring case, and the first match wins; if
                    // data.devices is null, every device stays unchanged. For example, a stored
                    // "aa:bb" matches a returned "AA:BB", and the copy takes "AA:BB".
                    if (room != null) {
                        // A returned null MAC keeps the stored one, while the friendly name and
                        // location name are taken as returned.
                        val macAddress = room.macAddress ?: device.macAddress
                        val friendlyName = room.friendlyName
                        val locationName = room.locationName
                        device.copy(macAddress = macAddress, friendlyName = friendlyName, locationName = locationName)
                    } else {
                        device
                    }
                }
                // updatedRooms is a separate list built before the clear, so clearing loses
                // nothing. Refilling keeps the same list instance that the view model holds.
                fragment.viewModel.deviceRooms.clear()
                fragment.viewModel.deviceRooms.addAll(updatedRooms)
                fragment.hideProgress()
                fragment.submitRooms(fragment.viewModel.deviceRooms, fragment.viewModel.decisionItems)
            }

            1 -> {
                // Only the type is checked; the response's contents are not read.
                value as EnableDeviceResponse
                val fragment = receiver as com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment

                fragment.logger.debug("** onRemoveDeviceResponse : " + fragment.viewModel.deviceRooms.size + " **")
                fragment.hideProgress()
                val roomsViewModel = fragment.roomsViewModel
                CommonUtils.launch(roomsViewModel, RefreshDeviceRoomsTask(roomsViewModel, null))
                val altaZaViewModel = fragment.altaZaViewModel
                CommonUtils.launch(altaZaViewModel, EnabledDevicesLoader(altaZaViewModel, null, false))
                // With an empty list, popping back to home_awareness_setup inclusively leaves the
                // setup screens. Otherwise the view is rebound and the room adapter, if present,
                // gets the current room items.
                if (fragment.viewModel.deviceRooms.size == 0) {
                    fragment.findNavController().popBackStack(R.id.home_awareness_setup, true)
                } else {
                    fragment.withBinding(DeviceListBindingAction(25))
                    fragment.roomAdapter?.setItems(fragment.viewModel.roomItems, true)
                }
            }

            else -> {
                value as EnableDeviceResponse
                val fragment = receiver as com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsEditDeviceFragment

                // Only the edit screen's own back-stack entry is popped.
                fragment.findNavController().popBackStack()
            }
        }
    }
}
