/*
 * Records a measured pixel height as Dp in densityState; for example, 300 px at density 2 becomes
 * 150.dp.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class DensityStateUpdater(
    private val density: Density,
    private val densityState: MutableState<Dp>,
) : Function1<IntSize, Unit> {

    override fun invoke(intSize: IntSize) {
        val height = with(density) { intSize.height.toDp() }
        // An equal height causes no state write.
        if (height != densityState.value) densityState.value = height
    }
}
