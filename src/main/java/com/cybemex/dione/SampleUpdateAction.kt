/*
 * Stores source.read() in valueState and adds one to counterState on every call, even when the
 * reading is unchanged.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

class SampleUpdateAction(
    private val source: AntennaCalibrationState,
    private val valueState: MutableState<Double>,
    private val counterState: MutableState<Int>,
) {
    suspend fun run() {
        valueState.value = source.read()
        counterState.value += 1
    }
}
