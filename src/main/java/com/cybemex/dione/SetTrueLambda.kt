/*
 * Callback that sets the captured boolean state to true.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

class SetTrueLambda(private val signal: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        signal.value = true
    }
}
