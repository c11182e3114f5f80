/*
 * Composable lambda that shows VideoPlayer for the stored text string.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

class TextContent(@JvmField val text: String) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Flags 2 with a skipping composer keep the previous player, while any other flags, such
        // as 0 or 3, call VideoPlayer again.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            composer.runComposable { VideoPlayer(text) }
        }
    }
}
