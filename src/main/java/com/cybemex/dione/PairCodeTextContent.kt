package com.cybemex.dione

import androidx.compose.runtime.Composer

object PairCodeTextContent : (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int) {
        // Skips the body only when the caller reports no change and the composer allows skipping.
        // Otherwise the fixed prompt is redrawn.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The column scope is unused. PairCodeSlotContent supplies the slot drawn with this
            // text.
            androidx.compose.animation.p_2.h(
                "Copy this code to pair your device with the Gateway.",
                null,
                null,
                "",
                PairCodeSlotContent,
                composer,
                27654,
                6
            )
        }

    }

}
