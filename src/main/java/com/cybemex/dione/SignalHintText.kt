/*
 * Renders hint text, taking it from the supplied map when present.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

class SignalHintText(private val texts: Map<String, String>) : Function2<Composer, Int, Unit> {
    /**
     * The rendered text comes from the "text2" entry of texts.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // A map missing "text2" falls back to the built-in two-paragraph hint, drawn in
        // bodyLargeRegular.
        Text(
            text = texts["text2"] ?: "One signal bar should be all you need, but you may want to move the Gateway to another location to try to find 2 or 3 signal bars.\n\nIf you keep this spot, you’ll be able to do a speed test before setup is complete.",
            style = VDSTheme.typography.bodyLargeRegular
        )
    }
}
