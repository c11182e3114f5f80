/*
 * Builds one wifi update from the edit screen's values, sends it through the worker, and posts the
 * raw result to the edit view model as a consumable event.
 */
package app.logs.trigger

import api.LazyWorker
import app.wifi4.WifiFlags
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields

/**
 * Sends one update request for [tappedWifi] carrying the enabled state, name,
 * security type and passphrase, and posts the result to [viewModel].
 */
internal suspend fun wifiCredentialsUpdate(
    allWifiEnabled: Boolean,
    networkName: String,
    securityType: WifiFields.WifiSecurityType,
    passphrase: String?,
    tappedWifi: Wifi,
    viewModel: WifiEditViewModel,
) {
    // When allWifiEnabled is false, the enabled field is passed as null, not false, just as
    // sonWifiSync passes null for fields it leaves unset.
    val params = WifiFlags(
        if (allWifiEnabled) true else null,
        networkName,
        securityType,
        passphrase
    )
    // The BHR4 flag is true only when a current device exists and has that type; a null device
    // gives false.
    val isRequest = tappedWifi.buildUpdateRequest(
        DeviceHolder.device?.networkDeviceType == NetworkDeviceType.BHR4,
        params
    )
    val result = LazyWorker.worker.value.updateWifi(tappedWifi.id, isRequest)
    // Success and failure both go out in one ConsumableEvent, so the observer must check the
    // result itself.
    viewModel.updateLiveData(viewModel.updateWifiResult, ConsumableEvent(result))
}
