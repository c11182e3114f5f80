/*
 * Wraps a Crossfade in a plain (Composer, Int) function object, so it can be passed wherever a
 * composable content lambda is expected.
 */
package com.cybemex.dione

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class AnimatedSubtitleLambda(
    private val visible: Boolean
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // Fades between the two values of visible at full width, passing each state to
        // GeneralAreaHintText to draw.
        Crossfade(
            targetState = visible,
            modifier = Modifier.fillMaxWidth(),
            label = "animated subtitle",
            content = GeneralAreaHintText
        )
    }
}
