package com.cybemex.dione

import androidx.compose.ui.graphics.drawscope.DrawScope as g_2
import androidx.compose.ui.graphics.drawscope.Stroke as k_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import com.bumptech.glide.d_2
import oc.oa_2
import y1.f_2

class DrawGlowCanvas(
    private val sizeFraction: Float,
    private val glowColor: Color,
    private val isHighlighted: Boolean,
    private val baseColor: Color
) : Function1<g_2, Unit> {

    override fun invoke(drawScope: g_2) {
        when {
            sizeFraction > 0f -> {
                // Use provided color and custom size fraction
                drawScope.x(
                    brush = SolidColor(glowColor),
                    size = oa_2.b(
                        f_2.d(drawScope.b()) * sizeFraction,
                        f_2.b(drawScope.b()) * 1.1f
                    )
                )
            }
            isHighlighted -> {
                // Fill the outline path, then draw it again as a stroke
                drawScope.h(
                    reviewColors(f_2.b(drawScope.b())),
                    SolidColor(Color.White)
                )
                drawScope.h(
                    reviewColors(f_2.b(drawScope.b())),
                    SolidColor(Color(0xFFC44904)),
                    style = k_2(
                        width = drawScope.w(2)
                    )
                )
            }
            else -> {
                // Use base color and scaled size
                drawScope.x(
                    brush = SolidColor(baseColor),
                    topLeft = d_2.c(
                        -(f_2.d(drawScope.b()) * 0.1f),
                        -(f_2.b(drawScope.b()) * 0.1f)
                    ),
                    size = oa_2.b(
                        f_2.d(drawScope.b()) * 1.4f,
                        f_2.b(drawScope.b()) * 1.4f
                    )
                )
            }
        }
    }
}
