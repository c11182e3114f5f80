/*
 * Handles a gateway disconnect by removing the Android bond, then fetching device status on the IO
 * dispatcher.
 */
package com.cybemex.dione

import androidx.lifecycle.viewModelScope
import com.cybemex.dione.common.Helper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceDisconnectHandler(
    private val viewModel: BleViewModel,
) {
    fun onDeviceDisconnected() {
        viewModel.removeBond()
        try {
            // launch returns at once, so errors thrown inside the coroutine never reach this
            // catch, which covers only a failure to start it.
            viewModel.viewModelScope.launch(Dispatchers.IO + LoggingExceptionHandler(CoroutineExceptionHandler)) {
                viewModel.fetchDeviceStatus()
            }
        } catch (e: Exception) {
            Helper.L.e(e.localizedMessage, "DIONE_BLE", throwable = e)
        }
        Helper.L.d("onDeviceDisconnected(): The Gateway is in unbond state, hence remove the bond in Android and start BLE provisioning.", "DIONE_BLE")
    }
}
