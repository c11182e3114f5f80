/*
 * Converts a measured height from pixels to Dp with the held density and stores the result in the
 * size state. It writes only when the value has changed.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState as i1_2
import androidx.compose.ui.unit.Density as b_2
import androidx.compose.ui.unit.Dp as e_2
import androidx.compose.ui.unit.IntSize as k_2

class UpdateDpStateLambda(
    private val density: b_2,
    private val sizeState: i1_2<e_2>
) : Function1<k_2, Unit> {
    override fun invoke(size: k_2) {
        // The height is the lower 32 bits of the packed size.
        val height = size.height
        // For example, a height of 44 px at density 2.0 becomes 22.dp.
        val dp = with(density) { height.toDp() }
        val state = sizeState
        if (dp != state.value) {
            sizeState.value = dp
        }
    }
}
