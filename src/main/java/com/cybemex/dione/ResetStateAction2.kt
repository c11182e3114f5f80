/*
 * No-argument callback that always sets the held Boolean state to false.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

public class ResetStateAction2(private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}
