package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fragment.SkipVideoParams

/**
 * The params go to the player as its video list, and the reset action handles skipping.
 */
class ParamsContentLambda(
    val modifier: Modifier,
    val onAction: ResetActionLambda,
    val text: String,
    val params: SkipVideoParams
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        VideoPlayerWithSkip(
            modifier = modifier,
            title = text,
            videoList = params,
            onSkipAction = onAction
        )
    }
}
