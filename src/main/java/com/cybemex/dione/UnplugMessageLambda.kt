/*
 * Supplies a fixed composable that shows gateway power-cycle instructions in the theme's large
 * regular body text.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

val unplugMessage: @Composable () -> Unit = {
    Text(
        "Unplug the Gateway, wait 10 seconds and plug it back in. Then wait up to 5 minutes until the system status light stops blinking white, and try again. ",
        style = VDSTheme.typography.bodyLargeRegular
    )
}
