/*
 * Draw callback that strokes a closed black outline through the first four points, in pixel
 * coordinates, 4 dp wide with corners rounded by a 32 px corner effect. The stroke is drawn inside
 * a layer saved on the native canvas, which is restored once drawing ends.
 */
package com.cybemex.dione

import android.graphics.Point
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp

class PolygonCanvasDrawer(private val points: Array<Point>):(DrawScope)->Unit {
    override fun invoke(canvasDrawScope: DrawScope) {
        val canvas = canvasDrawScope.drawContext.canvas.nativeCanvas
        // Null bounds and paint make the layer cover the whole canvas; the returned count is what
        // restoreToCount needs later.
        val saveLayer = canvas.saveLayer(null, null)

        // Outline through the four corner points
        val path = Path()
        // A non-empty array has indices 0 to 3 read, so it must hold at least four points; an
        // empty array leaves the path empty.
        if (points.isNotEmpty()) {
            path.moveTo(points[0].x.toFloat(), points[0].y.toFloat())
            path.lineTo(points[1].x.toFloat(), points[1].y.toFloat())
            path.lineTo(points[2].x.toFloat(), points[2].y.toFloat())
            path.lineTo(points[3].x.toFloat(), points[3].y.toFloat())
        }
        path.close()

        canvasDrawScope.drawPath(
            path = path,
            color = Color.Black,
            style = Stroke(
                width = with(canvasDrawScope) { 4.dp.toPx() },
                pathEffect = PathEffect.cornerPathEffect(32.0.toFloat())
            )
        )
        // Returns the canvas to its state from before the saveLayer call.
        canvas.restoreToCount(saveLayer)
    }
}
