package com.cybemex.dione

/** Finds a BLE device by its advertised name. */
interface BleDeviceFinder {
    /** Scans until a device named [deviceName] is seen (the BluetoothDevice) or the scan gives up. */
    suspend fun startScan(deviceName: String): Any
}
