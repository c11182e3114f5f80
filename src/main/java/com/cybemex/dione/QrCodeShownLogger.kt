/*
 * Sends one navigation analytics event marking that the QR code was shown, but only when linkState
 * holds a non-null value; otherwise nothing is sent.
 */
package com.cybemex.dione

import androidx.compose.runtime.State
import com.google.gson.JsonObject

internal class QrCodeShownLogger(
    private val linkState: State<*>,
    private val viewModel: SetupViewModel
) {
    suspend fun log() {
        if (linkState.value != null) {
            val jsonObj = JsonObject().apply {
                addProperty("vzdl.events.qrcodeShown", "1")
            }
            viewModel.analytics.sendNavEvent(jsonObj)
        }
    }
}
