/*
 * Composable lambda that crossfades to each new value of text, drawing every state through the
 * shared animatedTitleText2 content.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

class AnimatedTextContent(@JvmField val text: String) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Flags 2 with a skipping composer reuse the last output, while flags 0 or 3 fail the 0xb
        // test and rebuild the Crossfade.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // Only text varies between calls. The empty label and the title content are the same
            // every time.
            composer.runComposable {
                // During the fade, the outgoing and incoming strings are both drawn.
                androidx.compose.animation.Crossfade(
                    targetState = text,
                    label = "",
                    content = KeyRegistryK.animatedTitleText2 as @androidx.compose.runtime.Composable (String) -> Unit
                )
            }
        }
    }
}
