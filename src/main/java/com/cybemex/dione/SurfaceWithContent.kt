/*
 * Shows a titled surface layout, with the message as its subtitle and the given lambda cast to a
 * plain composable and placed in the buttons slot.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class SurfaceWithContent (
    private val surface: Surface,
    private val title: String,
    private val message: String,
    private val content: androidx.compose.runtime.internal.ComposableLambda,
) {
    @Composable
    operator fun invoke() {
        SurfaceTitleLayout.showSurfaceWithTitle(
            surface = surface,
            title = title,
            subtitle = message,
            buttons = content as @Composable () -> Unit)
    }
}
