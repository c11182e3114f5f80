package com.cybemex.dione

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

/**
 * Only the selected index animates to targetColor; every other index returns to Color.White, both over
 * 400 ms.
 */
suspend fun AnimateColorEffect(index: Int, selectedIndex: Int, animatable: Animatable<Color, AnimationVector4D>, targetColor: ULong) {
    if (index == selectedIndex) {
        val tw = tween<Color>(durationMillis = 400)
        animatable.animateTo(Color(targetColor), tw)
    } else {
        val defaultColor = Color.White
        val tw2 = tween<Color>(durationMillis = 400)
        animatable.animateTo(defaultColor, tw2)
    }
}
