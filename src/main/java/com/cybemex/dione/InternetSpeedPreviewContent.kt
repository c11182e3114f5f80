package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

@Composable
internal fun InternetSpeedPreviewContent() {
    // Fixed text with no state inputs, styled by the theme's body-large token.
    Text(
        text = "Get a preview of your internet speed if you keep the Gateway here.",
        style = VDSTheme.typography.bodyLargeRegular
    )
}
