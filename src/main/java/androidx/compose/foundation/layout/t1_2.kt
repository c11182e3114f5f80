package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size modifiers called by their short names: c fills the whole size, d the width, e sets the
 * height, k the size of both sides, n the width, p wraps the content size, o wraps the content
 * height, q fills the width in full. A plain number is read as dp.
 */
object t1_2 {
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun e(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    @JvmStatic
    fun e(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun e(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun k(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @JvmStatic
    fun k(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun k(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun n(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun n(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun o(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** Bit 2 of mask leaves unbounded at its default (false). */
    @JvmStatic
    fun p(modifier: Modifier, align: Alignment, mask: Int): Modifier = modifier.wrapContentSize(align)

    @JvmStatic
    fun q(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
