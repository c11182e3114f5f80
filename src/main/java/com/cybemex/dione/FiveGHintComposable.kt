/*
 * Shows the fixed 5G Compass hint text through c5_2.b inside a column, unless the composer lets
 * the group be skipped. Apart from the text, the composer and the trailing ints, every argument is
 * null, zero or false.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.c5_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer as n_2

object FiveGHintComposable : Function3<d0_2, n_2, Int, Unit> {
    /**
     * Masking with 0x51 decides skipping: changed=16 gives 16 and may skip, while changed=17 gives
     * 17 and always draws the text.
     */
    override fun invoke(scope: d0_2, composer: n_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            c5_2.b(
                "Use the 5G Compass to find a good spot to test for a 5G signal.",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0, false, 0, 0,
                null,
                null,
                composer, 6, 0, 131070
            )
        }
    }
}
