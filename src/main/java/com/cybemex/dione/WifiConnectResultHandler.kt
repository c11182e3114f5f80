/*
 * Turns an activity result that carries Wi-Fi network result codes into screen state. A non-OK
 * result sets loading to true. An OK result reads the integer list from the extra and handles each
 * code in turn: code 0 marks success and shows the sheet, and every other code runs
 * ConnectFailedAction and logs a message.
 */
package com.cybemex.dione

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.ui.platform.ClipboardManager as p1_2
import com.cybemex.dione.common.Helper
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.MutableState as i1_2
import androidx.compose.runtime.State as i3_2

/**
 * Callback for handling the WiFi connection setup result.
 */
class WifiConnectResultHandler(
    val loading: i1_2<Boolean>,
    val configuring: i1_2<String>,
    val subtitle: i1_2<String>,
    val surface: Surface,
    val clipboard: p1_2,
    val successTitle: i1_2<Boolean>,
    val wifiState: i3_2<String>,
    val sheetState: i1_2<(@androidx.compose.runtime.Composable () -> Unit)?>,
    val connected: i1_2<Boolean>,
    val successMessage: i1_2<String>,
    val statusMessage: i1_2<String>,
    val isSheetVisible: i1_2<Boolean>
) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Built once per OK result and shared by every failing code in the list.
            val onConnectFailed = ConnectFailedAction(loading, configuring, subtitle, surface, clipboard, successTitle, wifiState, sheetState)
            val data = result.data
            // A missing data intent or a missing list leaves all state untouched, including
            // loading.
            if (data != null) {
                data.hasExtra("android.provider.extra.WIFI_NETWORK_RESULT_LIST")
                val resultCodes = data.getIntegerArrayListExtra("android.provider.extra.WIFI_NETWORK_RESULT_LIST")
                if (resultCodes != null) {
                    // Codes are handled in list order, so a later code can overwrite state set by
                    // an earlier one. A null entry matches no case and takes the else branch.
                    for (resultCode: Int? in resultCodes) {
                        when (resultCode) {
                            // For success, onConnectFailed is not run for this code, and the sheet
                            // opens with the fixed messages.
                            0 -> {
                                loading.value = false
                                connected.value = true
                                successMessage.value = "Success!"
                                statusMessage.value = "This device is connected to your network."
                                isSheetVisible.value = true
                            }
                            1 -> {
                                onConnectFailed.invoke()
                                Helper.L.d("ConnectDevices: Unable to auto-connect - Something went wrong - invalid configuration", "ConnectDevices")
                            }
                            2 -> {
                                // Only this branch catches. An exception from the failure action
                                // here is logged and the loop goes on with the next code, while in
                                // the other branches it leaves invoke.
                                try {
                                    onConnectFailed.invoke()
                                    Helper.L.d("ConnectDevices: Attempting to connect - Configuration existed (as-is) on device, nothing changed", "ConnectDevices")
                                } catch (e: Exception) {
                                    Helper.L.e(tag = "ConnectDevices", throwable = e)
                                }
                            }
                            else -> {
                                onConnectFailed.invoke()
                                Helper.L.d("ConnectDevices: Unable to auto-connect - Some other error", "ConnectDevices")
                            }
                        }
                    }
                }
            }
        } else {
            // Any result code other than RESULT_OK, such as RESULT_CANCELED, sets loading to true
            // and does not read the data.
            loading.value = true
            Helper.L.d("ConnectDevices: User clicked on the Cancel button, and didn't save the configuration", "ConnectDevices")
        }
    }
}
