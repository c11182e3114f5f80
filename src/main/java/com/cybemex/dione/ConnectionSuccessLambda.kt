/*
 * Shows the fixed prompt asking whether to test internet speed after a successful connection
 * inside a column, unless the composer may skip the group; the ColumnScope receiver is never read.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl

object ConnectionSuccessLambda : (androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(topAppBar: androidx.compose.foundation.layout.ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Nothing changed: let the composer skip this group
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            // Apart from the message and the composer, every argument is a null, a zero or false,
            // followed by 6, 0 and 131070.
            androidx.compose.material3.c5_2.b(
                "Connection successful. Do you want to test your internet speed?",
                null,
                0L,
                0L,
                null, null, null, 0L,
                null,
                null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070
            )
        }
    }
}
