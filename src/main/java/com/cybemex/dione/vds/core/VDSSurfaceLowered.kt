@file:Suppress("DEPRECATION_ERROR", "DEPRECATION")

package com.cybemex.dione.vds.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import com.cybemex.dione.vds.utils.Surface

/**
 * [VDSSurface] in the form the hand-lowered screens call it (the compiled name of the composable):
 * colours packed in longs, the composer and change flags last, and a mask whose bit n marks
 * argument n (surface first, ripple theme last) as left at its default.
 */
object VDSSurfaceLowered {
    @JvmStatic
    @Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun VDSSurface_njYn8yo(
        surface: Surface,
        modifier: Modifier?,
        containerColor: Long,
        contentColor: Long,
        shape: Shape?,
        border: BorderStroke?,
        rippleTheme: RippleTheme?,
        content: Any,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val body: @Composable () -> Unit = {
            VDSSurface(
                surface = surface,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                containerColor = if (given(2)) Color(containerColor.toULong()) else Color.Transparent,
                contentColor = if (given(3)) Color(contentColor.toULong()) else surface.getOnSurfaceColor(),
                shape = if (given(4) && shape != null) shape else RectangleShape,
                border = if (given(5)) border else null,
                rippleTheme = if (given(6)) rippleTheme else null,
                content = content as @Composable () -> Unit,
            )
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
