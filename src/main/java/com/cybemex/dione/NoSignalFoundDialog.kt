/*
 * Shows the no-signal guidance text, with its blank-line paragraph breaks. It is styled with
 * VDSTheme's bodyLargeRegular typography, read from the current composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.designTokens.VDSTheme

object NoSignalFoundDialog : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            // Unlike the plain question text, this call fills the typography argument. Because of
            // that, its last argument differs from the question dialog's 131070.
            androidx.compose.material3.c5_2.b("The Gateway can\u2019t find a signal in this location. Let\u2019s try again in another spot.\n\n If you\u2019ve tried multiple locations and still can\u2019t find a signal, please get support.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, VDSTheme.typographyIn(composer).bodyLargeRegular, composer, 6, 0, 65534)
        }
    }
}
