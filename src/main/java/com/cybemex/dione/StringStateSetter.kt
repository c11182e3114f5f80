/*
 * Callback that writes each received string into the held MutableState.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

class StringStateSetter(
    private val stateHolder: MutableState<String>
) :  (String) -> Unit {
    override operator fun invoke(value: String) {
        stateHolder.value = value
    }
}
