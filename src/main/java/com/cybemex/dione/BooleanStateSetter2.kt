/*
 * Callback that stores each Boolean it receives into the wrapped MutableState, recomposing its
 * readers.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

class BooleanStateSetter2(
        private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
                state.value = value
        }
}
