/*
 * Composable lambda passing the text "Set up Wi-Fi Extender" and the theme's bodyLargeRegular
 * style to c5_2.b.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.designTokens.VDSTheme

object SetupWifiExtenderTitle : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when changed and 0xb equals 2, as for changed = 2, and the composer is
        // skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            androidx.compose.material3.c5_2.b("Set up Wi-Fi Extender", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                VDSTheme.typographyIn(composer).bodyLargeRegular, composer, 6, 0, 65534)
        }
    }
}
