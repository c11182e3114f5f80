/*
 * Draws one Wi-Fi status row: a leading icon or animation, a status message, and a small secondary
 * button. Two flags choose the state. needsConnection takes priority over isConnected for the
 * message, and when neither flag is set the row shows the animation and "Connecting". After the
 * spacing and the leading element are laid out, the text gets 0.6 of the remaining width and the
 * button gets 0.4.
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

class WifiConnectingContent(
    private val needsConnection: Boolean,
    private val isConnected: Boolean,
    private val networkName: String,
    private val onConnect: () -> Unit,
    private val surface: Surface
) {

    @Composable
    fun renderContent() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x3),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(VDSTheme.space.x4)
        ) {
            // The static icon appears when either flag is set, so the animation plays only when
            // both are false, matching the Connecting message.
            if (needsConnection || isConnected) {
                Icon(
                    painter = painterResource(R.drawable.dione_psnd_wifi_connect),
                    contentDescription = null,
                    modifier = Modifier.height(26.dp).width(26.dp),
                    tint = Color.Unspecified
                )
            } else {
                WifiConnectingAnimation()
            }

            // The order of these branches matters: with both flags true, the row prompts to
            // connect instead of naming the network. Example: needsConnection=false,
            // isConnected=true, networkName="Home" gives "This device is connected to Home."
            val text = when {
                needsConnection -> "Connect this device to Wi-Fi instantly."
                isConnected -> "This device is connected to $networkName."
                else -> "Connecting"
            }

            Text(
                text = text,
                modifier = Modifier
                    .weight(0.6f)
                    .padding(end = 8.dp),
                overflow = TextOverflow.Ellipsis,
                style = VDSTheme.typography.bodyLargeRegular
            )

            // The button is enabled only while needsConnection is true, so onConnect cannot fire
            // in the connected or connecting states. The label reads Connected whenever
            // isConnected is true, even if needsConnection is also true and the button is enabled.
            VDSButton(
                onClick = onConnect,
                modifier = Modifier.weight(0.4f),
                enabled = needsConnection,
                label = if (isConnected) "Connected" else "Connect",
                use = Use.Secondary,
                size = Size.Small,
                surface = surface
            )
        }
    }
}
