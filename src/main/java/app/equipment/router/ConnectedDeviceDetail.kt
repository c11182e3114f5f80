/*
 * Pairs a connected device's details, which may be null, with its ConnectedDeviceInfoState.
 */
package app.equipment.router

import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WPSState.ConnectedDeviceInfoState
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails

data class ConnectedDeviceDetail(
    val deviceDetails: DeviceDetails?,
    val connectedDeviceInfoState: ConnectedDeviceInfoState
)
