/*
 * Turns a measured pixel height into Dp and stores it, ignoring width; for example, 300 px at
 * density 2.0 gives 150.dp.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class DpValueUpdater(
    private val density: Density,
    private val dpState: MutableState<Dp>,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        val newDp = with(density) { size.height.toDp() }
        // A Dp value that is unchanged is not written again, so equal sizes cause no state update.
        if (dpState.value != newDp) {
            dpState.value = newDp
        }
    }
}
