package com.cybemex.dione

import coroutines.ResumableContinuation
import java.util.TimerTask

class ScanTimeoutTask(
    val scanner: BleScanner,
    val continuation: ResumableContinuation<String>
) : TimerTask() {

    /**
     * The scan is stopped before the continuation fails, so the callback gets no more results
     * after the timeout.
     */
    override fun run() {

        scanner.bluetoothLeScanner.value
            .stopScan(scanner.scanCallback)

        continuation.resumeWith(
            Result.failure(
                ScanTimeoutException(0)
            )
        )
    }
}
