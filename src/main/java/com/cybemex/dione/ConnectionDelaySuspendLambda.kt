/*
 * Starts a connection check without waiting for it, then enables the caller's state after two
 * seconds.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectionDelaySuspendLambda(
    private val viewModel: SpeedTestViewModel,
    private val enabledState: MutableState<Boolean>,
) {

    suspend fun invokeSuspend() {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.checkConnection(true)
        }
        // The launched check runs on its own, so enabledState becomes true after 2000 ms whether
        // or not the check has finished or succeeded.
        delay(2_000)
        enabledState.value = true

    }
}
