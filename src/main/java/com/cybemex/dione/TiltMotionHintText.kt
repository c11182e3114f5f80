/*
 * Stateless composable that shows a fixed figure-eight tilt instruction through c5_2.b. Every
 * other argument is passed as null, zero or false.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.material3.c5_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer as n_2

object TiltMotionHintText : Function2<n_2, Int, Unit> {
    override fun invoke(composer: n_2, changed: Int) {
        // When mask 0xb yields 2 and the composer is skipping, the text is not rebuilt.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            c5_2.b(
                "Tilt your phone and move at least three times in a figure-eight motion",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070
            )
        }
    }
}
