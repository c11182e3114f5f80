/*
 * Sets the held Compose state flag to false each time it is invoked.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

class ResetFlagAction4(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        flag.value = false
    }
}
