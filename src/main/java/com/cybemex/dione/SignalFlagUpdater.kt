/*
 * Shows a flag at once while the signal level is anything but High, and hides it 1.5 seconds after
 * the level is High.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

private class SignalFlagUpdater(
    private val signalLevel: State<AccuracyLevel>,
    private val isFlagVisible: MutableState<Boolean>
) {
    suspend fun run() {
        when {
            signalLevel.value != AccuracyLevel.High -> {
                isFlagVisible.value = true
            }
            else -> {
                // If the coroutine is cancelled during this delay, the hide is skipped and the
                // flag keeps its value.
                delay(1500)
                isFlagVisible.value = false
            }
        }
    }
}
