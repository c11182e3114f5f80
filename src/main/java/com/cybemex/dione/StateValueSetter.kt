/*
 * Callback that stores each received string in the wrapped MutableState, so readers of that state
 * recompose.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

internal class StateValueSetter(
    private val state: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        state.value = value
    }
}
