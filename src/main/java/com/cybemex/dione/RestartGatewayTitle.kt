/*
 * Column-scope content that shows texts["text1"] when that entry is present, and falls back to a
 * fixed restart message when it is not.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

class RestartGatewayTitle(
    val texts: Map<String, Any>
) : Function3<d0_2, Composer, Int, Unit> {

    override fun invoke(
        boxScope: d0_2,
        composer: Composer,
        changed: Int
    ) {
        // When the masked change bits equal 16 and the composer is skipping, the previous output
        // is kept instead of drawing again.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            // The cast throws if text1 holds a value that is not a String; a missing key gives
            // null, which selects the default message.
            val text1 = texts["text1"] as String?

            androidx.compose.material3.c5_2.b(
                text1 ?: "Restart the Gateway and let\u2019s try again.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
        }
    }
}
