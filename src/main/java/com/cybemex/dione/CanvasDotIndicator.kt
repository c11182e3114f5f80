package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class CanvasDotIndicator(
    val dotSize: Float,
    val nodes: androidx.compose.runtime.snapshots.SnapshotStateList<DotNode>,
    val center: MutableState<y1.c_2>,
    val xOffsetState: k1.f1_2,
    val textMeasurer: androidx.compose.ui.text.i0_2,
    val textStyle: androidx.compose.ui.text.TextStyle,
    val selectedIndex: Int,
    val activeColor: Long,
) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        (xOffsetState as k1.o2_2).d(
            y1.c_2.d(center.value.a) - (scope.w(dotSize) + scope.w(36F)) / 2
        )
        center.value = y1.c_2(
            com.bumptech.glide.d_2.c(y1.c_2.d(scope.R()), y1.c_2.e(scope.R()))
        )

        // An empty list still updates the center and offset; only the drawing is skipped.
        if (nodes.isEmpty()) return
        nodes.forEachIndexed { i, node ->
            val spanStyle = textStyle.a
            val layoutResult = androidx.compose.ui.text.i0_2.a(
                textMeasurer,
                androidx.compose.ui.text.f_2(node.option, null, 6),
                androidx.compose.ui.text.TextStyle(
                    0L, spanStyle.b, spanStyle.c, spanStyle.d, spanStyle.f, 0L, null, 0L, 16777169
                ),
                0, false, 0, 0L, null, null, null, false, 2044
            )
            // Only the node at selectedIndex gets the active fill.
            val backgroundColor = if (selectedIndex == i) activeColor else Color.White
            a2.g_2.F(
                scope,
                backgroundColor,
                scope.w(dotSize) / 2f,
                node.offset,
                null, 120
            )
            // Text size is packed: width in the high 32 bits, height in the low 32 bits
            val textSize = layoutResult.c
            // An unselected node gets a second circle in the active color, drawn with an androidx.compose.ui.graphics.drawscope.Stroke
            // value of 8, and text in the active color.
            if (selectedIndex != i) {
                a2.g_2.F(
                    scope,
                    activeColor, scope.w(dotSize) / 2f, node.offset,
                    androidx.compose.ui.graphics.drawscope.Stroke(width = 8f), 104
                )
                // Subtracting half the text size centers it on the node: 40x20 text at (100,50)
                // starts at (80,40).
                com.bumptech.glide.d_2.j(
                    scope,
                    layoutResult,
                    activeColor,
                    com.bumptech.glide.d_2.c(
                        y1.c_2.d(nodes[i].offset) - (textSize shr 32).toInt() / 2f,
                        y1.c_2.e(nodes[i].offset) - (textSize and 0xffffffffL).toInt() / 2f
                    )
                )
            } else {
                // The selected node gets two rings at the dot radius plus 8 and plus 16, with
                // factors 0.6 and 0.3.
                a2.g_2.F(
                    scope,
                    activeColor.copy(alpha = 0.6f),
                    scope.w(dotSize) / 2f + scope.w(8F),
                    node.offset,
                    null, 120
                )

                a2.g_2.F(
                    scope,
                    activeColor.copy(alpha = 0.3f),
                    scope.w(dotSize) / 2f + scope.w(16F),
                    node.offset,
                    null, 120
                )
                com.bumptech.glide.d_2.j(
                    scope,
                    layoutResult,
                    Color.White,
                    com.bumptech.glide.d_2.c(
                        y1.c_2.d(nodes[i].offset) - (textSize shr 32).toInt() / 2f,
                        y1.c_2.e(nodes[i].offset) - (textSize and 0xffffffffL).toInt() / 2f
                    )
                )
            }
        }
    }
}
