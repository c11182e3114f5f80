package b1

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/**
 * Animation specs. In k and l the mask marks arguments left at their
 * defaults: for k bit 1 the stiffness (medium) and bit 2 the visibility threshold (none); for l
 * bit 0 the duration (300 ms), bit 1 the delay (none) and bit 2 the easing (fast out, slow in).
 */
object f_2 {
    /** A critically damped spring. */
    @JvmStatic
    fun <T> k(stiffness: Float, visibilityThreshold: T?, mask: Int): SpringSpec<T> = spring(
        dampingRatio = Spring.DampingRatioNoBouncy,
        stiffness = if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
        visibilityThreshold = if (mask and 4 != 0) null else visibilityThreshold,
    )

    @JvmStatic
    fun <T> l(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing? = null, mask: Int = 0): TweenSpec<T> = tween(
        durationMillis = if (mask and 1 != 0) 300 else durationMillis,
        delayMillis = if (mask and 2 != 0) 0 else delayMillis,
        easing = if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )
}
