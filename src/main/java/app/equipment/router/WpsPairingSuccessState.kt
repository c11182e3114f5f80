/*
 * WPS pairing success state that keeps both the WPS response body and the connected device's
 * details alongside its name.
 */
package app.equipment.router

import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WpsStateStore
import com.pelvatix.vz_crsp_sdk_lib.model.WPSResponseBody

class WpsPairingSuccessState(
        val wpsResponseBody: WPSResponseBody,
        val connectedDeviceDetail: ConnectedDeviceDetail,
    ) : WpsStateStore("WPSParingSuccess", 0)
