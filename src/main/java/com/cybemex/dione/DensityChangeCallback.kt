/*
 * Size-change callback that converts the measured pixel height to dp with the captured density and
 * passes it to callback unless it exactly equals threshold. For example, 300 px at density 2 gives
 * 150 dp, which is not passed on when threshold is 150f.
 */
package com.cybemex.dione

import kotlin.Unit
import kotlin.jvm.internal.Lambda

class DensityChangeCallback(
    val density: androidx.compose.ui.unit.Density,
    val threshold: Float,
    val callback: HeightUpdateAction,
) : Lambda<Unit>(1), Function1<androidx.compose.ui.unit.IntSize, Unit> {
    override fun invoke(size: androidx.compose.ui.unit.IntSize) {
        // The lower 32 bits of the packed size hold the height
        val dp = with(density) { size.height.toDp() }
        if (dp.value != threshold) {
            callback.invoke(dp)
        }
    }
}
