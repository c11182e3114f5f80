/*
 * Composable hint text that points the user to the 5G Compass, in the theme's large regular body
 * style.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

val FiveGCompassHintText: @Composable () -> Unit = {
    Text(
        text = "Use the 5G Compass to find a better location for the Gateway.",
        style = VDSTheme.typography.bodyLargeRegular
    )
}
