/*
 * Composable content with no parameters that shows fixed gateway power-on instructions in the
 * theme's large regular body style.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.designTokens.VDSTheme

object BlinkingLightInstructionsLambda : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changedFlags: Int,
    ) {
        composer.runComposable {
        val textStyle = VDSTheme.typography.bodyLargeRegular
        // The blank line splits the text into two paragraphs: first the wait time, then when to
        // select Continue.
        Text(
            text = "It\u2019ll blink for up to 10 minutes as the Gateway powers on and updates.\n\nWhen the light stops blinking, select Continue.",
            style = textStyle,
        )
        }
    }
}
