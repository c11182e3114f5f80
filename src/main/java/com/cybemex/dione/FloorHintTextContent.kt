/*
 * Composable lambda object that shows, inside LoweredContent, a fixed hint about where a signal is
 * likely, styled with VDSTheme's large regular body text.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.designTokens.VDSTheme

object FloorHintTextContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is unused; only the composer is passed on.
        LoweredContent.invoke(composer) {
            val bodyLargeRegular = VDSTheme.typography.bodyLargeRegular
            Text(text = "It’ll direct you to a place that’s likely to get a signal. Keep in mind higher floors work best.", style = bodyLargeRegular)
        }
    }
}
