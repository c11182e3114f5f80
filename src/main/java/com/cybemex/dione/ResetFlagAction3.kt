/*
 * Sets the held mutable boolean state to false on each call.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState as i1_2

class ResetFlagAction3(
    val flagState: i1_2<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        val index = defaultIndex
        flagState.value = false
    }
}
