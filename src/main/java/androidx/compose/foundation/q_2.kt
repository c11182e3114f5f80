package androidx.compose.foundation

import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Foundation helpers by their short names: b draws an image, d a background of a colour packed
 * in a long, h makes a modifier clickable, l remembers a scroll state.
 */
object q_2 {
    /** An image of painter; the low bits of mask mark alignment, contentScale, alpha, colorFilter left at their defaults. */
    @JvmStatic
    fun b(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) = compose(composer) {
        Image(
            painter,
            contentDescription,
            modifier ?: Modifier,
            alignment ?: Alignment.Center,
            contentScale ?: ContentScale.Fit,
            if (mask and 32 != 0) DefaultAlpha else alpha,
            colorFilter,
        )
    }

    @JvmStatic
    fun d(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun h(modifier: Modifier, onClick: Function0<*>): Modifier = modifier.clickable { onClick.invoke() }

    @JvmStatic
    fun l(composer: Composer): ScrollState = remember(composer) { rememberScrollState() }

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /** Runs a composable that returns a value in the given composer. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> remember(composer: Composer, content: @Composable () -> T): T =
        (content as Function2<Composer, Int, T>).invoke(composer, 0)
}
