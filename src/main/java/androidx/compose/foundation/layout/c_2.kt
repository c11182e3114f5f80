package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Padding, spacer and box helpers called by their short names. Plain numbers are dp. The masks
 * mark arguments left at their default, and every padding default is 0dp, so a masked-out
 * argument is 0 either way. The forms that take a Composer run inside the caller's composition.
 */
object c_2 {
    /** A box that passes its constraints to content (a composable lambda of BoxWithConstraintsScope). */
    @JvmStatic
    fun a(
        modifier: Modifier,
        contentAlignment: Alignment?,
        propagateMinConstraints: Boolean,
        content: Any,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) = compose(composer) {
        BoxWithConstraints(modifier, contentAlignment ?: Alignment.TopStart, propagateMinConstraints) {
            @Suppress("UNCHECKED_CAST")
            (content as Function3<Any?, Composer, Int, Any?>).invoke(this, currentComposer, 0)
        }
    }

    /** Padding values, horizontal and vertical. */
    @JvmStatic
    fun b(horizontal: Float, mask: Int): PaddingValues =
        PaddingValues(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = 0.dp)

    /** Padding at the start edge only (bit 0 of mask leaves it at 0). */
    @JvmStatic
    fun c(start: Int, top: Float, mask: Int): Modifier = Modifier.padding(
        start = if (mask and 1 != 0) 0.dp else start.dp,
        top = if (mask and 2 != 0) 0.dp else top.dp,
    )

    /** An empty spacer taking the modifier's size, in the given composer. */
    @JvmStatic
    fun d(modifier: Modifier, composer: Composer) = compose(composer) { Spacer(modifier) }

    @JvmStatic
    fun s(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    fun s(modifier: Modifier, horizontal: Dp, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = horizontal, vertical = vertical.dp)

    @JvmStatic
    fun s(modifier: Modifier, horizontal: Float, vertical: Dp, mask: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical)

    @JvmStatic
    fun u(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    /** Runs content as a composable lambda in the given composer. */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
