package com.cybemex.dione

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

public class DpChangeListener(
    @JvmField val density: Density,
    @JvmField val threshold: Float,
    @JvmField val onChanged: SizeStateLambda
) : Function1<IntSize, Unit> {
    // Reports the measured height in dp whenever it differs from the threshold
    override fun invoke(size: IntSize) {
        // Converts pixel height with the given density, e.g. 300 px at density 2 gives 150 dp.
        val value = with(density) { size.height.toDp() }
        // Exact float comparison, so both larger and smaller heights are reported.
        if (value != Dp(threshold)) {
            onChanged.invoke(value);
        }
    }
}
