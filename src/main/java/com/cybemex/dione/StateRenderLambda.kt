/*
 * Draws VideoListScreen from the state given at construction, inside the composer passed to
 * invoke.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Top-level lambda for VideoListScreen rendering. */
class StateRenderLambda(
    private val state: ActionState,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        VideoListScreen(state)
    }
}
