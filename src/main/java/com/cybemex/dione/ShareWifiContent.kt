/*
 * Composable row for sharing Wi-Fi. It holds a share icon shown in its own colors, a "Share
 * Wi-Fi." label and a small secondary "Share" button that calls the supplied callback. The icon
 * has a fixed size, and the label and button split the remaining width 0.6 to 0.4. Spacing and
 * padding come from VDSTheme tokens.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.cybemex.dione.fwa.R
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

class ShareWifiContent(private val onShareClick: () -> Unit, private val surface: Surface) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(1.0f).padding(VDSTheme.space.x4.value.dp),
            horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x3),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services skip the icon, leaving the
            // label beside it to carry the meaning; Color.Unspecified keeps the drawable's own
            // colors instead of tinting it.
            Icon(
                painter = painterResource(R.drawable.dione_psnd_share),
                contentDescription = null,
                modifier = Modifier.height(26.dp).width(26.dp),
                tint = Color.Unspecified
            )

            Text(
                text = "Share Wi-Fi.",
                style = VDSTheme.typography.bodyLargeRegular,
                modifier = Modifier.weight(0.6f),
                overflow = TextOverflow.Ellipsis
            )

            VDSButton(
                onClick = onShareClick,
                modifier = Modifier.weight(0.4f),
                true,
                size = com.cybemex.dione.vds.utils.Size.Small,
                surface = surface,
                use = Use.Secondary,
                label = "Share"
            )
        }
    }
}
