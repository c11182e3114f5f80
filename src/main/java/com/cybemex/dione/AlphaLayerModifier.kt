/*
 * Applies the current value of a float state as the alpha of a graphics layer each time the layer
 * block runs.
 */
package com.cybemex.dione

import androidx.compose.ui.graphics.GraphicsLayerScope as a0_2
import androidx.compose.ui.graphics.GraphicsLayerScope as m0_2
import androidx.compose.runtime.State as i3_2

class AlphaLayerModifier(
    val alphaState: i3_2<Float>
) : Function1<a0_2, Unit> {

    override fun invoke(scope: a0_2) {
        (scope as m0_2).alpha = alphaState.value
    }
}
