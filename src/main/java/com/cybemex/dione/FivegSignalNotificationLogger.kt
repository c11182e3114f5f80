/*
 * Formats the received FivegSignal into a notification message and passes it, with DIONE_BLE, to
 * Helper.L.d.
 */
package com.cybemex.dione

import com.cybemex.dione.blegatt.data.FivegSignal as FivegSignaln77
import com.cybemex.dione.common.Helper

suspend fun FivegSignalNotificationLogger(signal: FivegSignaln77) {
    Helper.L.d("Notification on 5GSignaln77 = $signal", "DIONE_BLE")
}
