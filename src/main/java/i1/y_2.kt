package i1

import androidx.compose.material.ripple.RippleAlpha

/** Ripple alphas on light themes: b for high-contrast (light) content, c for low-contrast content. */
object y_2 {
    @JvmField
    val b: RippleAlpha = RippleAlpha(draggedAlpha = 0.16f, focusedAlpha = 0.24f, hoveredAlpha = 0.08f, pressedAlpha = 0.24f)

    @JvmField
    val c: RippleAlpha = RippleAlpha(draggedAlpha = 0.08f, focusedAlpha = 0.12f, hoveredAlpha = 0.04f, pressedAlpha = 0.12f)
}
