package com.cybemex.dione

import androidx.compose.runtime.Composable

/** Top-level lambda for VideoListScreen rendering. */
class StateRenderLambda(
    private val state: ActionState,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Renders the video list screen from the captured state on every invocation.
        VideoListScreen(state)
    }
}
