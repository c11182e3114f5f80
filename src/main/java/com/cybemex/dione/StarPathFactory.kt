/*
 * Builds a five-pointed star Path for a square of side size. It moves to the top outer point, then
 * draws ten edges alternating between the outer and inner radius, and closes the shape.
 */
package com.cybemex.dione

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import kotlin.jvm.functions.Function1
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

object StarPathFactory : Function1<Number, Any> {
    override fun invoke(size: Number): Any {
        val w = size.toFloat()
        val path = Path()
        // For size 90 the radius is 50 and the inner radius is 20, with the centre at (45, 49.5).
        val radius = w / 1.8f
        val inner = radius.toDouble() / 2.5
        val cx = w / 2
        // cy is 11/20 of the size, so the star sits slightly below the square's middle.
        val cy = w / 20 * 11
        val androidPath = path.asAndroidPath()
        androidPath.moveTo(cx, cy - radius)
        // Five points, starting at the top, alternating between outer and inner vertices
        var angle = 4.71238898038469
        repeat(5) {
            path.lineTo((cx + cos(angle) * radius).toFloat(), (cy + sin(angle) * radius).toFloat())
            // Each step turns by 36 degrees, so the ten steps go once around the circle.
            angle += PI / 5
            path.lineTo((cx + cos(angle) * inner).toFloat(), (cy + sin(angle) * inner).toFloat())
            angle += PI / 5
        }
        androidPath.close()
        return path
    }
}
