/*
 * Shows the unplug-and-restart instruction in body-large style. The text comes from the "text2"
 * entry of the given map, with a built-in sentence used when that key is absent.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

class UnplugInstructionsText(private val texts: Map<String, String>) {
    @Composable
    fun invoke() {
        val unplugText =
            texts["text2"] ?: "Unplug the Gateway, wait 10 seconds and plug it back in securely. Then wait up to 5 minutes until the system status light stops blinking white, and try again. "
        Text(
            text = unplugText,
            style = VDSTheme.typography.bodyLargeRegular
        )
    }
}
