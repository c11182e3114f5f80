package b1

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** The linear easing. */
object c0_2 {
    @JvmField
    val c: Easing = LinearEasing
}
