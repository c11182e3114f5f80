/*
 * Size callback that converts a measured pixel width to Dp with the given density and stores it in
 * shared state.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class MeasuredWidthUpdater(
    private val density: Density,
    private val widthState: MutableState<Dp>
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        with(density) {
            val newHeight = size.width.toDp()
            // The state is written only when the converted width changes. For example, 300 px at
            // density 2.0 gives 150.dp.
            if (newHeight != widthState.value) {
                widthState.value = newHeight
            }
        }
    }
}
