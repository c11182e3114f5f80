/*
 * Callback that writes each Boolean it receives into the held MutableState.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

class BooleanStateSetter(val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
