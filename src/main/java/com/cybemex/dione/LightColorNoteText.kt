/*
 * Composable content that, unless skipped, passes the fixed note text and the theme's
 * bodyLargeRegular style to c5_2.b, giving every other value as zero, false or null.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.designTokens.VDSTheme

object LightColorNoteText : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The masked change flags equal 2 with a skipping composer, so the last output stands.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            androidx.compose.material3.c5_2.b(
                "NOTE: Light color may vary.", null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null,
                VDSTheme.typographyIn(composer).bodyLargeRegular,
                composer, 6, 0, 65534
            )
        }
    }
}
