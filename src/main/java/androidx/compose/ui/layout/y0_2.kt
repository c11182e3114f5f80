@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.layout

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

/**
 * Placement helpers by their short names. Offsets given as one long pack x in the high 32 bits
 * and y in the low 32 bits. c and e place without a scope, so they never mirror; h and k place
 * relative to the layout direction (mirrored in right-to-left layouts); g and f do not mirror.
 */
object y0_2 {
    @JvmStatic
    fun a(scope: Placeable.PlacementScope): LayoutDirection = scope.parentLayoutDirection

    @JvmStatic
    fun b(scope: Placeable.PlacementScope): Int = scope.parentWidth

    @JvmStatic
    fun c(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.placeAt(IntOffset(x, y), zIndex, null)

    @JvmStatic
    fun e(placeable: Placeable, offset: Long, zIndex: Float) = placeable.placeAt(IntOffset(offset), zIndex, null)

    @JvmStatic
    fun f(scope: Placeable.PlacementScope, placeable: Placeable, offset: Long) =
        with(scope) { placeable.place(IntOffset(offset)) }

    @JvmStatic
    fun g(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.place(x, y) }

    @JvmStatic
    fun h(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
        with(scope) { placeable.placeRelative(x, y) }

    /** Bit 3 of mask leaves zIndex at 0, bit 4 leaves the layer block at the default one. */
    @JvmStatic
    fun k(
        scope: Placeable.PlacementScope,
        placeable: Placeable,
        x: Int,
        y: Int,
        layerBlock: Function1<GraphicsLayerScope, Unit>?,
        mask: Int,
    ) = with(scope) {
        if (layerBlock == null) placeable.placeRelativeWithLayer(x, y) else placeable.placeRelativeWithLayer(x, y, 0f, layerBlock)
    }
}
