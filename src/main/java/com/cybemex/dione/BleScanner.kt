/*
 * Starts a BLE scan and suspends the caller until the scan ends. The continuation goes to a
 * BleScanCallback, to a ScanTimeoutTask run by a Timer, and to a cancellation handler. All three
 * share one TimerTask reference. If setup throws, the error is logged and the coroutine resumes
 * with that exception.
 */
package com.cybemex.dione

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import com.cybemex.dione.common.Helper
import java.util.Timer
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

class BleScanner(val bluetoothAdapter: BluetoothAdapter, val dioneRepository: DioneRepository, val bleInfoApi: BleInfoApi) :
    BleDeviceFinder {
    /**
     * Lazy, so the adapter is only asked for its LE scanner on the first scan.
     */
    val bluetoothLeScanner : BluetoothLeScanner by lazy { bluetoothAdapter.bluetoothLeScanner }
    lateinit var scanCallback : ScanCallback

    override suspend fun startScan(deviceName: String) : Any = suspendCancellableCoroutine { cont ->
        try {
            // Filled with the timeout task once it has been scheduled
            val timerTaskRef = Ref.ObjectRef<java.util.TimerTask?>()
            // The callback gets timerTaskRef while it is still null; the task is stored only after
            // scheduling, so a result that arrives earlier finds no task in it.
            scanCallback = BleScanCallback(deviceName, cont, timerTaskRef, this)
            // The handler is registered before the scan starts, so a cancellation at any later
            // point reaches StopScanOnErrorAction with the same timer reference.
            cont.invokeOnCancellation(StopScanOnErrorAction(timerTaskRef, this))
            val scanSettings = ScanSettings.Builder()
                .setReportDelay(0L)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build()
            // A ScanFilter built with no criteria matches every advertisement, so the device name
            // is not filtered here but passed to the callback.
            val scanFilters = listOf(ScanFilter.Builder().build())

            bluetoothLeScanner.startScan(
                scanFilters,
                scanSettings,
                scanCallback
            )
            val timer = Timer()
            val timerTask = ScanTimeoutTask(this, cont)
            // The timeout fires 15000 ms (15 s) after scheduling, on the Timer's own thread.
            timer.schedule(timerTask, 15000L)
            timerTaskRef.element = timerTask

        } catch (e: Exception) {
            Helper.L.e(e.localizedMessage, "DIONE_BLE", throwable = e)
            // Any failure during setup, including from startScan, ends the suspension with that
            // exception instead of leaving it waiting.
            cont.resumeWithException(e)
        }
    }
}
