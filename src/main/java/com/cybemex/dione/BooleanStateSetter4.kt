/*
 * Writes each received Boolean into the shared Compose state.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

internal class BooleanStateSetter4(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        state.value = newValue
    }
}
