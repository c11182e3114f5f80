/*
 * Handles a device chosen in the unassigned devices list by passing the fragment and a
 * ConnectedDevicesDetailsAction to ea_2.M. The action is built from the device's MAC and keeps the
 * default refresh of true. Both param values take the same path.
 */
package app.wifi.fragments

import app.devices.DeviceDetailsCallback
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SonImpactedDeviceFragment
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails

// Opens the details of the selected device.
class SonImpactedDeviceSelectionCallback(
    val fragment: SonImpactedDeviceFragment,
    val param: Int
) : DeviceDetailsCallback {
    override fun onDeviceDetails(deviceDetails: DeviceDetails) {
        when (param) {
            0 -> ea_2.M(
                fragment,
                ConnectedDevicesDetailsAction(deviceDetails.mac.toString())
            )
            else -> ea_2.M(
                fragment,
                ConnectedDevicesDetailsAction(deviceDetails.mac.toString())
            )
        }
    }

}
