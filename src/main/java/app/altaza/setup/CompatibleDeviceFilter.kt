/*
 * Answers two membership questions about a compatible device, reading state from the fragment's
 * navigation arguments and view model.
 */
package app.altaza.setup

import com.pelvatix.homeapp.altaza.setup.view.fragment.SupportedDevicesFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.UserCompatibleDevice

class CompatibleDeviceFilter(val fragment: SupportedDevicesFragment) {


    /**
     * A null MAC list in the navigation arguments counts as not selected.
     */
    fun isSelected(item: UserCompatibleDevice): Boolean {
        return fragment.navArgs.selectedDevicesMacIds
            ?.contains(item.macAddress) == true
    }

    fun isInList(item: UserCompatibleDevice): Boolean {
        return fragment.viewModel.userCompatibleDevices.contains(item)
    }

}
