/*
 * Renders a fixed QR-scan instruction in medium body type, taking its text color from the Surface
 * passed in, so the color follows that surface.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class QrCodeScanText(private val surface: Surface) {
    @Composable
    fun Content() {
        Text(
            text =
            "Scan the QR code on the back of the Gateway " +
                    "once you\u2019ve turned on a Wi-Fi Backup session to connect automatically.",
            color = surface.onSurfaceColor,
            style = VDSTheme.typography.bodyMediumRegular
        )
    }
}
