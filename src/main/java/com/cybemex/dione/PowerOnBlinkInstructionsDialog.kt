/*
 * Shows the power-on instructions, which tell the user to wait for the blinking light to stop and
 * then select Continue. The text uses VDSTheme's bodyLargeRegular style, and recomposition is
 * skipped when no inputs changed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.designTokens.VDSTheme

object PowerOnBlinkInstructionsDialog : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            androidx.compose.material3.c5_2.b("The system status light will blink white for up to 10 minutes as the Gateway powers on.\n\nWhen the light stops blinking, select Continue.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, VDSTheme.typographyIn(composer).bodyLargeRegular, composer, 6, 0, 65534)
        }
    }
}
