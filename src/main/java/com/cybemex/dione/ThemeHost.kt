/*
 * Wraps the content in VDSTheme and renders it through SurfaceContent, always on the light
 * surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

@Composable
fun ThemeHost(content: androidx.compose.runtime.internal.ComposableLambda) {
    val surface = Surface.Light
    VDSTheme {
        SurfaceContent(content, surface)
    }
}
