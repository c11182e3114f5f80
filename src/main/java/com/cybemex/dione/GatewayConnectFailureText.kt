/*
 * Stateless composable that emits one fixed message about a failed direct Gateway connection
 * through c5_2.b. Every other text argument is passed as null, zero or false.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.material3.c5_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer as n_2

object GatewayConnectFailureText : Function2<n_2, Int, Unit> {
    override fun invoke(composer: n_2, changed: Int) {
        // When mask 0xb yields 2 and the composer is skipping, the previous text is reused.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            c5_2.b(
                "Looks like we weren’t able to connect with the Gateway directly, but don’t worry, we’ll get you up and running.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070
            )
        }
    }
}
