/*
 * Shows the given subtitle string as text in the design system's medium regular title style.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

object SubtitleText {
    @Composable
    operator fun invoke(subtitleAnimated: String) {
        Text(
            subtitleAnimated,
            style = VDSTheme.typography.titleMediumRegular
        )
    }
}
