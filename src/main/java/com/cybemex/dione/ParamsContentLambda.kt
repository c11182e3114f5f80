package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composer

/**
 * The text goes to the player as its video URL, params is the back dispatcher, and the reset
 * action handles skipping.
 */
class ParamsContentLambda(
    val modifier: Modifier,
    val onAction: ResetActionLambda,
    val text: String,
    val params: OnBackPressedDispatcher?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        VideoPlayerWithSkip(
            modifier = modifier,
            skipAction = onAction,
            videoUrl = text,
            onBackPressedDispatcher = params
        )
    }
}
