/*
 * Waits on a Bluetooth LE scan for a device whose advertised name contains the given text, then
 * hands that device to the suspended caller. A match resumes the continuation, cancels the pending
 * timeout task and stops the scan. A scan failure resumes the caller with a ScanException instead.
 */
package com.cybemex.dione

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import java.util.TimerTask
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref

class BleScanCallback(
        private val deviceName: String,
        private val continuation: CancellableContinuation<BluetoothDevice>,
        private val timeoutTask: Ref.ObjectRef<TimerTask?>,
        private val scannerHolder: BleScanner
    ) : ScanCallback() {

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            // The name check is a substring match, so "GW" matches "GW-42". A missing result, scan
            // record or name counts as no match.
            if (result?.scanRecord?.deviceName?.contains(deviceName) == true) {
                continuation.resume(result.device)
                timeoutTask.element?.cancel()
                scannerHolder.bluetoothLeScanner.stopScan(this)
            }
        }

        override fun onScanFailed(errorCode: Int) {
            continuation.resumeWithException(ScanException(errorCode))
        }
    }
