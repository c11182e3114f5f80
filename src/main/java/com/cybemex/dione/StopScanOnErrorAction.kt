package com.cybemex.dione

import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * Cancels the pending scan timeout and stops the BLE scan.
 */
internal class StopScanOnErrorAction(private val timerRef: Ref.ObjectRef<TimerTask?>, private val owner: BleScanner) : Function1<Throwable?, Unit> {
    /**
     * ex is ignored. Cleanup is the same for any cause, including null.
     */
    override fun invoke(ex: Throwable?) {
        // If no timer is set, cancel is skipped but the scan is still stopped.
        timerRef.element?.cancel()
        owner.bluetoothLeScanner.stopScan(owner.scanCallback)
    }
}
