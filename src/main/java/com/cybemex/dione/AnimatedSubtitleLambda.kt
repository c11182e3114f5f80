package com.cybemex.dione

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AnimatedSubtitleLambda(
    private val visible: Boolean
) : @Composable () -> Unit {

    /**
     * Crossfades between the content for true and false whenever the visible value changes.
     */
    @Composable
    override fun invoke() {
        Crossfade(
            targetState = visible,
            modifier = Modifier.fillMaxWidth(),
            label = "animated subtitle",
            content = GeneralAreaHintText
        )
    }
}
