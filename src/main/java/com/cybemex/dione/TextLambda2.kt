/*
 * Composes text inside a Crossfade, so each new value of text animates in through
 * AnimatedTitleText3, unless Compose can skip the group.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl

class TextLambda2(
    private val text: String,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3; the group is skipped only when the result is 2,
        // as for changed 2 or 6, and the composer is skipping.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            composer.runComposable { androidx.compose.animation.Crossfade(targetState = text, label = "") { AnimatedTitleText3(it, androidx.compose.runtime.currentComposer, 0) } }
        }
    }
}
