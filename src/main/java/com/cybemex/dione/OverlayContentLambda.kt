/*
 * Function object that, when called with a Composer, passes it to LoweredContent together with a
 * lambda that draws SpeedTestContent from the captured model, weight and start and end callbacks.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer

/**
 * Recomposes [SpeedTestContent] with the captured arguments.
 */
class OverlayContentLambda(
    val model: UiState,
    val weight: Float,
    val onStart: () -> Unit,
    val onEnd: () -> Unit,
    val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        LoweredContent.invoke(composer) { SpeedTestContent(model, weight, onStart, onEnd) }
    }
}
