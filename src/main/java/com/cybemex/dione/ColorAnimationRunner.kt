/*
 * Animates a color over 400 ms, targeting white when the start and target indexes are equal and
 * the given color otherwise.
 */
package com.cybemex.dione

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

internal class ColorAnimationRunner(
    private val startIndex: Int,
    private val targetIndex: Int,
    private val colorAnimatable: Animatable<Color, AnimationVector4D>,
    private val targetColor: Color
) {
    suspend fun run() {
        // When both indexes match, the fixed Color.White replaces targetColor.
        val targetValue = when (startIndex) {
            targetIndex -> Color.White
            else -> targetColor
        }
        // animateTo suspends until the tween ends, so run returns only after the color arrives or
        // the animation is cancelled.
        colorAnimatable.animateTo(
            targetValue = targetValue,
            animationSpec = tween(durationMillis = 400)
        )
    }
}
