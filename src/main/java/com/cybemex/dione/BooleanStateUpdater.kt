/*
 * Turns a MutableState<Boolean> into a callback that stores each value it receives.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

class BooleanStateUpdater(
    private val state: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
