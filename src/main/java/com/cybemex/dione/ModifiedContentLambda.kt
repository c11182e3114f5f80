package com.cybemex.dione

import androidx.compose.runtime.Composer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ModifiedContentLambda(
    private val modifier: Modifier,
    private val label: String,
    callback: RouteSelectAction,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Held untyped here and cast back in invoke(). This is safe only because the constructor
     * accepts a RouteSelectAction.
     */
    private val callback: Function1<*, *> = callback

    override fun invoke(composer: Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            // The label string is passed as the video URL.
            WelcomeScreens.showWelcomeVideo(
                modifier = modifier,
                videoUrl = label,
                onCompletion = callback as RouteSelectAction
            )
        }
    }
}
