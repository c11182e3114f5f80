package a2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** Draws a circle of [color]; a null style fills it. */
object g_2 {
    @JvmStatic
    fun F(scope: DrawScope, color: Color, radius: Float, center: Offset, style: DrawStyle?, mask: Int) =
        scope.drawCircle(color, radius, center, style = style ?: Fill)
}
