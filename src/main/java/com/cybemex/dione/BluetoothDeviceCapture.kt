package com.cybemex.dione

import android.bluetooth.BluetoothDevice
import kotlin.jvm.internal.Ref
import no.nordicsemi.android.ble.callback.BeforeCallback

/**
 * Stores the device of a started request in [deviceRef].
 */
internal class BluetoothDeviceCapture(private val deviceRef: Ref.ObjectRef<BluetoothDevice?>) : BeforeCallback {
    /**
     * Each started request overwrites the previous value, so deviceRef holds the latest device.
     */
    override fun onRequestStarted(d: BluetoothDevice) {
        deviceRef.element = d
    }
}
