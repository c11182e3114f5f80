/*
 * Acts as a composable lambda body, typed as a Function2 of composer and change flags, that
 * renders a fixed explanatory sentence in the large regular body style inside LoweredContent. It
 * never reads the change flags.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.designTokens.VDSTheme

internal object InternetSpeedPreviewContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            Text(
                text = "Get a preview of your internet speed if you keep the Gateway here.",
                style = VDSTheme.typography.bodyLargeRegular
            )
        }
    }
}
