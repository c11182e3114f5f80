/*
 * Action that sets its Boolean state to true.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

internal class SetTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
