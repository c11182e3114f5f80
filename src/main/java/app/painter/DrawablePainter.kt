/*
 * Lets Compose draw an Android Drawable as a Painter. While it is remembered, a Drawable.Callback
 * is attached; each invalidation bumps a counter state, and onDraw reads that state so Compose
 * redraws. Scheduled frames are posted to a main-looper Handler. onForgotten and onAbandoned both
 * stop any animation and detach the callback.
 */
package app.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

public class DrawablePainter(
    private val drawable: Drawable
) : Painter(), RememberObserver {
    /**
     * Despite the name, this is a redraw counter starting at 0, not an alpha value.
     */
    private val alphaState = mutableStateOf(0)

    /**
     * Computed once from the size at construction; if either intrinsic dimension is negative the
     * size is Size.Unspecified.
     */
    private val sizeState = mutableStateOf(
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    )

    // RememberObserver Implementation

    private val callbackLazy = lazy {
        // Created on the first onRemembered and reused after that, so the Handler is built only
        // when needed.
        object : Drawable.Callback {
            private val handler = MainHandlerFactory.INSTANCE.invoke()

            override fun invalidateDrawable(who: Drawable) {
                // Changing the state makes the painter draw again.
                alphaState.value++
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
                handler.postAtTime(what, time)
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                handler.removeCallbacks(what)
            }
        }
    }

    init {
        // Use the intrinsic size as the initial bounds when the drawable reports one.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onRemembered() {
        val callback = callbackLazy.value
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun onForgotten() {
        // Forgetting and abandoning share the same teardown.
        onAbandoned()
    }

    override fun onAbandoned() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    // Painter Implementation

    override fun applyAlpha(alpha: Float): Boolean {
        // For example, alpha 0.5 gives 127.5, rounded to 128; 1.2 gives 306, clamped to 255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val drawableLayoutDirection = when(layoutDirection) {
            LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
            LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
        }
        // Returns the drawable's own result, telling Compose whether the change had an effect.
        return drawable.setLayoutDirection(drawableLayoutDirection)
    }

    override val intrinsicSize: Size get() = sizeState.value
    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading the state ties this draw to the drawable's invalidations.
            alphaState.value
            val right = size.width.roundToInt()
            val bottom = size.height.roundToInt()
            // Bounds follow the current draw size, so 100.4 by 50.6 becomes 0, 0, 100, 51.
            drawable.setBounds(0, 0, right, bottom)
            try {
                // restore sits in finally so the canvas is restored even if draw throws.
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }


}
