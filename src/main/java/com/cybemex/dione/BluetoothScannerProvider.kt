/*
 * Returns the adapter's BLE scanner on each call, throwing NullPointerException when the adapter
 * reports none, as it does while Bluetooth is off.
 */
package com.cybemex.dione

import android.bluetooth.le.BluetoothLeScanner

class BluetoothScannerProvider(
    private val bluetoothHolder: BleScanner
) : () -> BluetoothLeScanner {

    override fun invoke(): BluetoothLeScanner =
        bluetoothHolder.bluetoothAdapter.bluetoothLeScanner
            ?: throw NullPointerException("Bluetooth not initialized")
}
