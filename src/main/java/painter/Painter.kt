/*
 * Base class for drawable content that tracks its alpha, color filter and layout direction and
 * applies them around a subclass's onDraw. draw() reconciles each changed property, falling back
 * to a lazily created Paint and a layer when the subclass does not absorb it. It then insets the
 * area to the requested size, draws, and undoes the inset, leaving the scope's transform as it
 * was.
 */
package painter

import androidx.compose.ui.graphics.Paint as d_2
import androidx.compose.ui.graphics.q0_2
import androidx.compose.ui.graphics.ColorFilter as s_2
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.LayoutDirection

import drawscope.DrawingScope

import geometry.OffsetValues
import geometry.SizeMath

import shapes.LifecycleScopes

import sizing.SizeFactory

abstract class Painter {

    var paint: d_2? = null
    /**
     * Set when alpha or the color filter is carried by the paint rather than by the subclass;
     * draw() then wraps onDraw in the canvas calls with that paint.
     */
    var needsLayer = false
    var colorFilter: s_2? = null
    var alpha: Float = 1.0f
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    init {
        q0_2(1, this)
    }

    abstract val intrinsicSize: Long

    abstract fun applyAlpha(alpha: Float): Boolean

    abstract fun applyColorFilter(colorFilter: s_2?): Boolean

    open fun onLayoutDirectionChanged(
        layoutDirection: LayoutDirection
    ) {
    }

    fun draw(
        scope: DrawingScope,
        size: Long,
        alpha: Float,
        colorFilter: s_2?
    ) {
        if (this.alpha != alpha) {
            // A false return means the subclass did not absorb the alpha. Moving from 1.0 to 0.5
            // creates the paint if needed and sets needsLayer, while returning to 1.0 clears it.
            if (!applyAlpha(alpha)) {
                when {
                    alpha == 1.0f -> {
                        paint?.c(alpha)
                        needsLayer = false
                    }

                    else -> {
                        (paint ?: Paint().also {
                            paint = it
                        }).c(alpha)
                        needsLayer = true
                    }
                }
            }
            this.alpha = alpha
        }
        if (this.colorFilter != colorFilter) {
            // Same fallback as for alpha: a null filter clears needsLayer, and a non-null one is
            // stored on the paint.
            if (!applyColorFilter(colorFilter)) {
                when {
                    colorFilter == null -> {
                        paint?.f(null)
                        needsLayer = false
                    }

                    else -> {
                        (paint ?: Paint().also {
                            paint = it
                        }).f(colorFilter)
                        needsLayer = true
                    }
                }
            }
            this.colorFilter = colorFilter
        }
        val layoutDirection = scope.getLayoutDirection()
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }
        // Shrink the drawing area to the requested size, anchored at the top-left corner.
        val translateLeft = SizeMath.width(scope.size()) - SizeMath.width(size)
        val translateTop = SizeMath.height(scope.size()) - SizeMath.height(size)
        // For a 100 by 80 scope and a 60 by 50 size, the right and bottom edges move in by 40 and
        // 30; the negative inset at the end restores them.
        scope.drawContext().transform.inset(0f, 0f, translateLeft, translateTop)
        // Nothing is drawn at zero alpha or for an empty size, but the inset is still undone
        // below.
        if (alpha > 0.0f &&
            SizeMath.width(size) > 0.0f &&
            SizeMath.height(size) > 0.0f
        ) {
            if (needsLayer) {
                val boundsRect =
                    LifecycleScopes.rectOf(
                        OffsetValues.origin,
                        SizeFactory.sizeOf(SizeMath.width(size), SizeMath.height(size))
                    )
                val canvas = scope.drawContext().canvas()
                (paint ?: Paint().also { paint = it })
                    .also { canvasPaint ->
                        try {
                            // The canvas call after onDraw is in finally, so it runs even when
                            // onDraw throws.
                            canvas.p(boundsRect, canvasPaint)
                            onDraw(scope)
                        } finally {
                            canvas.k()
                        }
                    }
            } else {
                onDraw(scope)
            }
        }
        scope.drawContext().transform.inset(
            -0f,
            -0f,
            -translateLeft,
            -translateTop
        )
    }

    abstract fun onDraw(scope: DrawingScope)
}
