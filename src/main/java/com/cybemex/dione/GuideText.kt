/*
 * Composable lambda that shows a fixed guidance sentence in the design system's small regular body
 * style.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

val GuideText: @Composable () -> Unit = {
    Text(
        text = "We will guide you through the process.",
        style = VDSTheme.typography.bodySmallRegular
    )
}
