/*
 * Draw callback that picks one of three shapes by priority: a partial-width rectangle when
 * sizeFraction is positive, an outlined path when highlighted, and otherwise an oversized
 * rectangle in the base color.
 */
package com.cybemex.dione

import androidx.compose.ui.graphics.drawscope.DrawScope as g_2
import androidx.compose.ui.graphics.drawscope.Stroke as k_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

class DrawGlowCanvas(
    private val sizeFraction: Float,
    private val glowColor: Color,
    private val isHighlighted: Boolean,
    private val baseColor: Color
) : Function1<g_2, Unit> {

    override fun invoke(drawScope: g_2) {
        when {
            // This branch is checked first, so a positive fraction wins even when isHighlighted is
            // true. For example, 0.5 on a 200×100 area draws a 100×110 rectangle, 10% taller than
            // the area.
            sizeFraction > 0f -> {
                // Use provided color and custom size fraction
                drawScope.drawRect(
                    brush = SolidColor(glowColor),
                    size = androidx.compose.ui.geometry.Size(
                        drawScope.size.width * sizeFraction,
                        drawScope.size.height * 1.1f
                    )
                )
            }
            // The path is built twice from the area height, once for the white fill and once for
            // the stroke, so the outline is drawn over the fill.
            isHighlighted -> {
                // Fill the outline path, then draw it again as a stroke
                drawScope.drawPath(
                    StarPathFactory(drawScope.size.height) as androidx.compose.ui.graphics.Path,
                    SolidColor(Color.White)
                )
                drawScope.drawPath(
                    StarPathFactory(drawScope.size.height) as androidx.compose.ui.graphics.Path,
                    SolidColor(Color(0xFFC44904)),
                    style = k_2(
                        width = with(drawScope) { 2.dp.toPx() }
                    )
                )
            }
            else -> {
                // Use base color and scaled size
                drawScope.drawRect(
                    brush = SolidColor(baseColor),
                    topLeft = androidx.compose.ui.geometry.Offset(
                        -(drawScope.size.width * 0.1f),
                        -(drawScope.size.height * 0.1f)
                    ),
                    size = androidx.compose.ui.geometry.Size(
                        drawScope.size.width * 1.4f,
                        drawScope.size.height * 1.4f
                    )
                )
            }
        }
    }
}
