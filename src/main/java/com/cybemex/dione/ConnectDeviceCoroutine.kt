package com.cybemex.dione

import android.bluetooth.BluetoothDevice

/**
 * Scans for the device and flags it once its name matches the expected gateway name.
 */
internal suspend fun ConnectDeviceCoroutine(viewModel: SetupViewModel) {
    // Reset before scanning so a result from an earlier scan cannot leave the flag set.
    viewModel.connectionFailed.value = false
    viewModel.bleDevice = (viewModel.repository as BleScanner).startScan(viewModel.deviceName.value as String) as BluetoothDevice
    val deviceName = viewModel.bleDevice
    val value = viewModel.deviceName.value as String
    // The flag is set only for a VZ5G_ name that exactly equals the found device's name.
    if (value.contains("VZ5G_") && deviceName.name == value) {
        viewModel.connectionFailed.value = true
    }
}
