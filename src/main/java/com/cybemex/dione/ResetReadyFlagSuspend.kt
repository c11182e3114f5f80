/*
 * Suspend block that turns the enabled flag off once the ready flag reports true.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState as i1_2
import androidx.compose.runtime.State as i3_2

class ResetReadyFlagSuspend(
    private val readyFlag: i3_2<Boolean?>,
    private val enabledFlag: i1_2<Boolean>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val isReady = readyFlag.value
        // A null ready value counts as not ready, and the write is skipped when the flag is
        // already false.
        if (isReady == true && enabledFlag.value) {
            enabledFlag.value = false
        }
    }
}
