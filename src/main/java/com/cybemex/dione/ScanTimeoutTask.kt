/*
 * Ends a pending Bluetooth LE scan when its timer fires. It stops the scanner's scan using the
 * scanner's own callback, then fails the waiting continuation with a ScanException.
 */
package com.cybemex.dione

import kotlin.coroutines.Continuation
import java.util.TimerTask

class ScanTimeoutTask(
    val scanner: BleScanner,
    val continuation: Continuation<android.bluetooth.BluetoothDevice>
) : TimerTask() {

    override fun run() {

        scanner.bluetoothLeScanner
            .stopScan(scanner.scanCallback)

        // This runs after stopScan, so the caller resumes only once the scan has been told to
        // stop.
        continuation.resumeWith(
            Result.failure(
                ScanException(0)
            )
        )
    }
}
