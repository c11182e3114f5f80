package com.cybemex.dione

import android.graphics.Point
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws the outline of a scanned code on the camera preview: a closed path through its corner
 * [points], already scaled to the preview.
 */
class ScanOutlineDrawer(private val points: Array<Point>) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (points.isEmpty()) return
        val path = Path().apply {
            moveTo(points[0].x.toFloat(), points[0].y.toFloat())
            for (i in 1 until points.size) {
                lineTo(points[i].x.toFloat(), points[i].y.toFloat())
            }
            close()
        }
        scope.drawPath(path, color = Color.White, style = Stroke(width = 4f))
    }
}
