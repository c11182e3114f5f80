/*
 * Closes something shown by a Boolean state flag; any composable reading that state recomposes.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState as i1_2

class DismissAction2(
    val state: i1_2<Boolean>
) : () -> Unit {

    override fun invoke() {
        state.value = false
    }
}
