/*
 * Column-scoped composable that shows one fixed instruction for placing the Gateway through
 * c5_2.b. The column scope is never read. Every other text argument is passed as null, zero or
 * false.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.c5_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer as n_2

object PlaceGatewayHintText : Function3<d0_2, n_2, Int, Unit> {
    override fun invoke(scope: d0_2, composer: n_2, changed: Int) {
        // When mask 0x51 yields 16 and the composer is skipping, the previous text is kept.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            c5_2.b(
                "Place the Gateway on an elevated surface near a window and plug it in.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070
            )
        }
    }
}
