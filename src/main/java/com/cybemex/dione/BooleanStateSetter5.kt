/*
 * Callback that writes each Boolean it receives straight into the held Compose state.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

public class BooleanStateSetter5(private val state: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
