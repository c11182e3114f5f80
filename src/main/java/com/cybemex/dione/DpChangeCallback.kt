package com.cybemex.dione

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

// Lambda: dp change callback
class DpChangeCallback(
    private val density: Density,
    private val minDp: Dp,
    private val onChange: (Dp) -> Unit
) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        // Report height in dp when it differs
        val dp = with(density) { size.height.toDp() }
        if (dp != minDp) {
            onChange(dp)
        }
    }
}
