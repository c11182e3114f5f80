/*
 * Column content that draws the fixed heading "Connect to Wi-Fi Backup." in the theme's
 * titleXLargeRegular style. It ignores the column scope and the change flags.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.designTokens.VDSTheme

object TelviLiaTitle : Function3<ColumnScope, Composer?, Int, kotlin.Unit> {
    override operator fun invoke(columnScope: ColumnScope, composer: Composer?, changed: Int) {
        composer.runComposable {
        Text(
            "Connect to Wi-Fi Backup.",
            style = VDSTheme.typography.titleXLargeRegular
        )
        }
    }
}
