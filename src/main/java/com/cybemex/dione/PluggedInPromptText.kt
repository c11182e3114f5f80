/*
 * Column content that, unless skipped, passes the fixed gateway plugged-in question to c5_2.b,
 * giving every other value as zero, false or null.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer

object PluggedInPromptText : (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int) {
        // The masked flags equal 16 with a skipping composer, so nothing is redrawn.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            androidx.compose.material3.c5_2.b(
                "Is the Acme Internet Gateway already plugged in?", null, 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }

    }
}
