package com.cybemex.dione

import com.cybemex.dione.common.Helper

/**
 * Reconnects after a device disconnect and logs the reason.
 */
internal class DeviceDisconnectRetryCoroutine(
    private val connection: BleDevice,
    private val reason: Int,
) {
    suspend fun connectAgain() {
        connection.connectDevice()
        // Logged after the connect request is queued. If it throws, nothing is logged.
        Helper.L.d("onDeviceDisconnected(): Try connect again, reason: $reason", "DIONE_BLE")
    }
}
