/*
 * Supplies one shared composable lambda showing a fixed hint about the Gateway's setup spot, in
 * the theme's large regular body style.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

internal object GatewayHintText {

    val instance: @Composable () -> Unit = { ->
        Text(
            text = "Keep the Gateway here and finish setup, or try a new setup spot.",
            style = VDSTheme.typography.bodyLargeRegular
        )
    }
}
