package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

@Composable
fun FloorHintTextContent() {
    val bodyLargeRegular = VDSTheme.typography.bodyLargeRegular
    // The text is hardcoded with curly apostrophes and styled with the theme's bodyLargeRegular.
    Text(text = "It’ll direct you to a place that’s likely to get a signal. Keep in mind higher floors work best.", style = bodyLargeRegular)
}
