/*
 * Sets the captured boolean state to false, clearing a flag such as the showDialog state that
 * NetworkUpdateHandler sets to true.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

class ResetDialogStateAction(private val state: MutableState<Boolean>) {
    operator fun invoke() {
        state.value = false
    }
}
