/*
 * A composable singleton that renders a fixed hint about where a signal is likely, with a note
 * that higher floors work best, in the theme's bodyLargeRegular style.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

object SignalHintText2 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Text(
            text = "It’ll direct you to a place that’s likely to get a signal. Keep in mind higher floors work best.",
            style = VDSTheme.typography.bodyLargeRegular,
        )
    }
}
