package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * Draws the given subtitle string unchanged in the theme's titleMediumRegular style.
 */
private object SubtitleText3 : @Composable (String) -> Unit {
    @Composable
    override fun invoke(subtitleAnimated: String) {
        Text(
            text = subtitleAnimated,
            style = VDSTheme.typography.titleMediumRegular
        )
    }
}
