/*
 * Runs as a suspend body that acts only while the observed lifecycle state is RESUMED, setting the
 * view model's countdown to 100 and sending a setup-complete navigation event with error code
 * 0000; in any other state it does nothing.
 */
package com.cybemex.dione

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope as k0_2
import androidx.compose.runtime.State as i3_2

class SetupCompleteCoroutine(
    viewModel: SpeedTestViewModel,
    lifecycleState: i3_2<Lifecycle.State>,
) {
    private val viewModel = viewModel
    private val lifecycleState = lifecycleState

    suspend operator fun invoke(scope: k0_2) {
        if (lifecycleState.value == Lifecycle.State.RESUMED) {
            viewModel.countdownSeconds.value = 100
            viewModel.analytics.sendNavEvent(
                JsonObject().apply {
                    addProperty("vzdl.Link.inAppMessage", "Success! Your setup is complete.")
                    addProperty("vzdl.Link.errorCode", "0000")
                },
            )
        }
    }
}
