/*
 * Callback that writes each string it receives into the given MutableState, replacing the previous
 * value.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

class StringValueSetter(private val valueState: MutableState<String>) : Function1<String,Unit> {
    override operator fun invoke(inputStr: String) {
        valueState.value = inputStr
    }
}
