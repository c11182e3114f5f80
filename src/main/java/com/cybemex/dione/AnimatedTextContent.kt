@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

class AnimatedTextContent(@JvmField val text: String) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // Only text varies between calls. The empty string, KeyRegistryK.animatedContent and
            // the flag ints are the same every time.
            androidx.compose.animation.p_2.h(
                text,
                null,
                null,
                "",
                KeyRegistryK.animatedContent,
                composer,
                27648,
                6
            )
        }
    }
}
