/*
 * Clears connectionFailed, scans for the device named in the view model, stores the result and
 * then connects.
 */
package com.cybemex.dione

class FetchDeviceCoroutine(
    private val viewModel: SetupViewModel
) {

    suspend fun run() {
        viewModel.connectionFailed.value = false
        val name = viewModel.deviceName.value
        // Throws ClassCastException unless repository is a BleScanner.
        val device = (viewModel.repository as BleScanner).startScan(name)
        viewModel.device = device
        viewModel.connect()
    }
}
