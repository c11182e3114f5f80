package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Arrangements by their short names: a top, c centred vertically, e start, f centred in a row, h spaced apart. */
object o_2 {
    @JvmField
    val a: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val c: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmField
    val e: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val f: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmField
    val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** Children spaced by the given gap. */
    @JvmStatic
    fun g(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
