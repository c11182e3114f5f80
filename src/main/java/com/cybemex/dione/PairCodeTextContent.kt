/*
 * Column content that shows the fixed pairing instruction through Crossfade, which renders it with
 * PairCodeSlotContent. Because the target string is constant, the crossfade never switches states.
 */
package com.cybemex.dione

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object PairCodeTextContent : (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int) {
        // Returns early, keeping the last output, when the flags masked with 0x51 equal 16 and the
        // composer is skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.runComposable {
                @Suppress("UNCHECKED_CAST")
                Crossfade(
                    targetState = "Copy this code to pair your device with the Gateway.",
                    label = "",
                    content = PairCodeSlotContent as @Composable (String) -> Unit
                )
            }
        }

    }

}
