/*
 * Draws labelled dots on a Compose canvas, one for each LabelPosition in nodes, and highlights the
 * dot at selectedIndex. Each draw pass also shares layout data through state: it works out
 * xOffsetState from the center saved by the previous pass, then saves the current canvas center.
 * Each label is measured with a style that copies only the font fields of textStyle, and it is
 * centered on its node's offset.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

class CanvasDotIndicator(
    val dotSize: Float,
    val nodes: androidx.compose.runtime.snapshots.SnapshotStateList<LabelPosition>,
    val center: MutableState<Offset>,
    val xOffsetState: MutableFloatState,
    val textMeasurer: TextMeasurer,
    val textStyle: androidx.compose.ui.text.TextStyle,
    val selectedIndex: Int,
    val activeColor: Long,
) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) = with(scope) {
        // This reads the center stored by the earlier pass, because the next line then overwrites
        // it. For example, center.x of 200 px, dotSize 24 and density 1 give 200 - (24 + 36) / 2 =
        // 170.
        xOffsetState.floatValue = this@CanvasDotIndicator.center.value.x - (dotSize.dp.toPx() + 36f.dp.toPx()) / 2
        this@CanvasDotIndicator.center.value = Offset(scope.center.x, scope.center.y)

        // With an empty list nothing is drawn, but the offset and center updates above have
        // already run.
        if (nodes.isEmpty()) return
        val active = Color(activeColor.toULong())
        nodes.forEachIndexed { i, node ->
            val layoutResult = textMeasurer.measure(
                AnnotatedString(node.option),
                androidx.compose.ui.text.TextStyle(
                    fontSize = textStyle.fontSize,
                    fontWeight = textStyle.fontWeight,
                    fontStyle = textStyle.fontStyle,
                    fontFamily = textStyle.fontFamily
                )
            )
            val backgroundColor = if (selectedIndex == i) active else Color.White
            drawCircle(backgroundColor, dotSize.dp.toPx() / 2f, node.offset)
            val textSize = layoutResult.size
            // An unselected node gets a second circle in the active color, drawn with a Stroke
            // of 8, and text in the active color.
            if (selectedIndex != i) {
                drawCircle(active, dotSize.dp.toPx() / 2f, node.offset, style = Stroke(width = 8f))
                drawText(
                    layoutResult,
                    active,
                    Offset(
                        nodes[i].offset.x - textSize.width / 2f,
                        nodes[i].offset.y - textSize.height / 2f
                    )
                )
            } else {
                // The selected node gets two wider translucent rings, 8 dp and 16 dp past the dot
                // radius, and white text.
                drawCircle(active.copy(alpha = 0.6f), dotSize.dp.toPx() / 2f + 8f.dp.toPx(), node.offset)
                drawCircle(active.copy(alpha = 0.3f), dotSize.dp.toPx() / 2f + 16f.dp.toPx(), node.offset)
                drawText(
                    layoutResult,
                    Color.White,
                    Offset(
                        nodes[i].offset.x - textSize.width / 2f,
                        nodes[i].offset.y - textSize.height / 2f
                    )
                )
            }
        }
    }
}
