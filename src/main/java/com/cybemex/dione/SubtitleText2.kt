package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

object SubtitleText2 {

    /**
     * Shows the caller's string unchanged in the titleMediumRegular style.
     */
    @Composable
    operator fun invoke(subtitleAnimated: String) {
        Text(
            text = subtitleAnimated,
            style = VDSTheme.typography.titleMediumRegular
        )
    }
}
