/*
 * Composable body text that says where a signal is likely and that higher floors work best, in
 * large regular body style.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

val SignalHintBodyText: @Composable () -> Unit = {
    Text(
        text = "It’ll direct you to a place that’s likely to get a signal. Keep in mind higher floors work best.",
        style = VDSTheme.typography.bodyLargeRegular
    )
}
