/*
 * Writes each received string into the held Compose state, replacing its previous value.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

class TextValueSetter(private val state: MutableState<String>) : (String) -> Unit {
    override operator fun invoke(value: String) {
        state.value = value
    }
}
