/*
 * A (Boolean) -> Unit callback that writes its argument into the held MutableState.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

class StateSetterLambda(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        state.value = b
    }
}
