/*
 * Graphics-layer block that reads the captured float state each time it runs and writes that value
 * as the layer's alpha.
 */
package com.cybemex.dione

import androidx.compose.ui.graphics.GraphicsLayerScope as a0_2
import androidx.compose.ui.graphics.GraphicsLayerScope as m0_2
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

class AlphaGraphicsLambda(val alpha: State<Float>) : Lambda<Unit>(1), Function1<a0_2, Unit> {
	override operator fun invoke(scope: a0_2) {
        val alphaVal = alpha.value
        (scope as m0_2).alpha = alphaVal
    }
}
