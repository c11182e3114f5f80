/*
 * Builds a Wi-Fi status row from two flags: a static icon or a connecting animation, a status
 * line, and a button. showConnectPrompt is checked before isConnected, so when both are true the
 * prompt text and the Connect label are shown. The button is enabled only while the prompt is
 * shown; the connected and connecting states leave it disabled.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cybemex.dione.fwa.R
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

internal class WifiStatusContent(
    private val showConnectPrompt: Boolean,
    private val isConnected: Boolean,
    private val connectedSsid: String,
    private val onConnect: ConnectWifiSuggestionAction,
    private val surface: Surface
) {
    @Composable
    fun Content() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(VDSTheme.space.x4),
            horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x3),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showConnectPrompt || isConnected) {
                // Color.Unspecified applies no tint, so the drawable keeps its own colors.
                Icon(
                    painter = painterResource(R.drawable.dione_wifi_four_bars),
                    contentDescription = null,
                    modifier = Modifier.height(26.dp).width(26.dp),
                    tint = Color.Unspecified
                )
            } else {
                WifiConnectingAnimation()
            }
            // Example: showConnectPrompt false, isConnected true and connectedSsid "Home" give
            // "This device is connected to Home." and a disabled Connected button.
            val text = when {
                showConnectPrompt -> "Connect this device to Wi-Fi instantly."
                isConnected -> "This device is connected to $connectedSsid."
                else -> "Connecting"
            }
            // The weights split the width left after the icon and spacing 60:40 between text and
            // button; long text is cut with an ellipsis.
            Text(
                text = text,
                modifier = Modifier.weight(0.6f).padding(end = 8.dp),
                overflow = TextOverflow.Ellipsis,
                style = VDSTheme.typography.bodyLargeRegular
            )
            VDSButton(
                onClick = onConnect,
                modifier = Modifier.weight(0.4f),
                use = Use.Secondary,
                size = Size.Small,
                label = when {
                    // The connecting state shares the Connect label with the prompt, but only the
                    // prompt enables the button.
                    showConnectPrompt -> "Connect"
                    isConnected -> "Connected"
                    else -> "Connect"
                },
                enabled = showConnectPrompt,
                surface = surface
            )
        }
    }
}
