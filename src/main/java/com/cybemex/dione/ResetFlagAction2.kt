/*
 * Function object that sets the wrapped Boolean state to false each time it is called.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

class ResetFlagAction2(private val flag: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        flag.value = false
    }
}
