/*
 * Callback that sets visibleState to false, which hides whatever reads that state.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

class DismissLambda(private val visibleState: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        visibleState.value = false
    }
}
