/*
 * Draws a glow-style progress indicator on a square canvas sized to the box's maximum height,
 * handing the height, colors and animation flag to DrawGlowCanvas.
 */
package com.cybemex.dione

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size as k
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

@Composable
fun BoxWithConstraintsScope.ProgressIndicatorContent(height: Float,
                                                     fillColor: Long,
                                                     animated: Boolean,
                                                     emptyColor: Long) {
    // The colors arrive as packed Long values and are reinterpreted bit for bit as ULong, the raw
    // form that Compose's Color holds.
    Canvas(modifier = Modifier.k(maxHeight))
    { DrawGlowCanvas(height, Color(fillColor.toULong()), animated, Color(emptyColor.toULong())) }
}
