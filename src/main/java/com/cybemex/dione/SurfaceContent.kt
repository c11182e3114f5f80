/*
 * Wraps a composable lambda in a full-size VDSSurface painted with the surface's own color, then
 * hands the lambda and surface to SurfaceContentWrapper to render inside it.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSSurface
import com.cybemex.dione.vds.utils.Surface

class SurfaceContent(
    private val content: ComposableLambda,
    private val surface: Surface
) {
    @Composable
    operator fun invoke() {
        // The unchecked cast treats content as taking a Surface plus the composer and changed
        // flags; the wrapper is invoked with currentComposer and a changed mask of 0.
        VDSSurface(
            surface = surface,
            modifier = Modifier.fillMaxSize(1.0f),
            containerColor = surface.surfaceColor,
            content = {
                @Suppress("UNCHECKED_CAST")
                SurfaceContentWrapper(content as kotlin.jvm.functions.Function3<Surface, Composer, Int, Unit>, surface)(currentComposer, 0)
            }
        )
    }
}
