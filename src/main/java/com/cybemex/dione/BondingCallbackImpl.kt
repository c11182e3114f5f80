/*
 * Implements the three BondingCallback outcomes. Each one passes a fixed message and the DIONE_BLE
 * tag to Helper.L.d. None of them uses the device argument or changes any state.
 */
package com.cybemex.dione

import android.bluetooth.BluetoothDevice
import ble.observer.api.BondingCallback
import com.cybemex.dione.common.Helper

internal class BondingCallbackImpl : BondingCallback {

    override fun onBonded(device: BluetoothDevice) {
        Helper.L.d("Device has been successfully bonded", "DIONE_BLE")
    }

    override fun onBondingFailed(device: BluetoothDevice) {
        Helper.L.d("Device that failed to bond", "DIONE_BLE")
    }

    override fun onBondingRequired(device: BluetoothDevice) {
        Helper.L.d("Device that requires bonding", "DIONE_BLE")
    }
}
