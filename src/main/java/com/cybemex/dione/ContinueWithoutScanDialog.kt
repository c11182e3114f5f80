/*
 * Shows the fixed question "Continue without scanning?" through c5_2.b with every styling argument
 * left at its default.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl

object ContinueWithoutScanDialog : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // A changed value whose masked bits equal 2 means no inputs changed, so a skipping
        // composer keeps the previous output.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            androidx.compose.material3.c5_2.b("Continue without scanning?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }
}
