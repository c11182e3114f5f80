/*
 * Size-change callback that converts the reported height in pixels to Dp with the given density
 * and stores it; the width is ignored.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState as i1_2
import androidx.compose.ui.unit.Density as b_2
import androidx.compose.ui.unit.Dp as e_2
import androidx.compose.ui.unit.IntSize as k_2

class UpdateDpSizeState(
    private val density: b_2,
    private val dpSizeState: i1_2<e_2>
) : Function1<k_2, Unit> {
    override fun invoke(intSize: k_2) {
        val i = intSize.height
        val newDp = with(density) { i.toDp() }
        // Writing only on a change keeps an equal value from being assigned to the state again on
        // every resize.
        if (newDp != dpSizeState.value) {
            dpSizeState.value = newDp
        }
    }
}
