/*
 * Builds the shimmer loading modifier. It measures the element, then animates a horizontal offset
 * from two widths before the element to two widths past it, once per second and restarting each
 * time. A diagonal gray gradient one element wide is painted from that offset.
 */
package com.cybemex.dione.vds.core

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import com.cybemex.dione.vds.designTokens.Gray85
import com.cybemex.dione.vds.designTokens.Gray95

/**
 * Loading placeholder: a light gray band sweeps from left to right across the element, over and
 * over. Clip the element first to give the shimmer its shape.
 */
fun Modifier.shimmerEffect(): Modifier = composed {
    // This stays Zero until the first layout reports the element's size, so on the first frame the
    // offset animates over a 0 to 0 range.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Worked example: for a 100 px wide element, the offset runs linearly from -200 to 200 over
    // 1000 ms and then jumps back to -200.
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmer offset"
    )
    // The size is written after layout, and that write recomposes with the measured width and
    // height, which widens the animation range and the gradient.
    background(
        brush = Brush.linearGradient(
            colors = listOf(Gray85, Gray95, Gray85),
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat())
        )
    ).onGloballyPositioned { size = it.size }
}
