/*
 * Turns the result from the system Wi-Fi settings screen into Compose state for the post-setup
 * network flow. For an OK result, it reads the per-network result list from the returned intent.
 * Each code either sets the success state or invokes a ConnectionFailedAction; any other result
 * sets dismissed to true. All states belong to the caller and are written in place.
 */
package com.cybemex.dione

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager as p1_2
import com.cybemex.dione.common.Helper
import com.cybemex.dione.vds.utils.Surface

/**
 * Seven states are only passed on to ConnectionFailedAction; connected, title, message, finished
 * and complete are written only on success.
 */
class WifiSettingsResultHandler(private val dismissed: MutableState<Boolean>, private val showRetry: MutableState<String>, private val connecting: MutableState<String>, private val surface: Surface, private val platform: p1_2, private val retrying: MutableState<Boolean>, private val connectionState: State<String>, private val attempted: MutableState<Any?>, private val connected: MutableState<Boolean>, private val title: MutableState<String>, private val message: MutableState<String>, private val finished: MutableState<Boolean>, private val complete: MutableState<Boolean>)
{
    operator fun invoke(result: ActivityResult)
    {
        if (result.resultCode == RESULT_OK)
        {
            // Built once per OK result, before the data is checked, and reused for every failing
            // code.
            val connectionFailed = ConnectionFailedAction(dismissed, showRetry, connecting, surface, platform, retrying, connectionState, attempted)
            result.data?.apply {
                val hasResultList = this.hasExtra("android.provider.extra.WIFI_NETWORK_RESULT_LIST")
                val resultCodeList = this.getIntegerArrayListExtra("android.provider.extra.WIFI_NETWORK_RESULT_LIST")
                // A null intent or a missing list skips the loop and leaves all states unchanged.
                if (resultCodeList != null)
                {
                    // One result code per network handed to the settings screen
                    for (resultCode in resultCodeList)
                    {
                        resultCode.let {
                            // Order matters: for [1, 0] the failure runs first and success is set
                            // last, while [0, 1] ends with the failure action.
                            when (resultCode)
                            {
                                0 -> // 0, success
                                {
                                    dismissed.value = false
                                    connected.value = true
                                    title.value = "Success!"
                                    message.value = "This device is connected to your network."
                                    finished.value = true
                                    complete.value = true
                                }

                                1 -> // 1, invalid configuration
                                {
                                    connectionFailed.invoke()
                                    Helper.L.d("PostSetupNetworkDetails: Unable to auto-connect - Something went wrong - invalid configuration", "PostSetupNetworkDetails")
                                }

                                2 -> // 2, configuration already exists on the device
                                {
                                    // Only this branch catches and logs exceptions; in the other
                                    // branches, an exception propagates out of the handler.
                                    try
                                    {
                                        connectionFailed.invoke()
                                        Helper.L.d("PostSetupNetworkDetails: Attempting to connect - Configuration existed (as-is) on device, nothing changed", "PostSetupNetworkDetails")
                                    }
                                    catch (e: Exception)
                                    {
                                        Helper.L.e(tag = "PostSetupNetworkDetails", throwable = e)
                                    }
                                }

                                else -> // Any other or missing result code
                                {
                                    connectionFailed.invoke()
                                    Helper.L.d("PostSetupNetworkDetails: Unable to auto-connect - Some other error", "PostSetupNetworkDetails")
                                }
                            }
                        }
                    }
                }
            }
        }
        else // User clicked Cancel
        {
            // Any code other than RESULT_OK lands here, and the returned intent is not read.
            dismissed.value = true
            Helper.L.d("PostSetupNetworkDetails: User clicked on the Cancel button, and didn't save the configuration", "PostSetupNetworkDetails")
        }
    }
}
