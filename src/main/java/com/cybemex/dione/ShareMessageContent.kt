/*
 * Lays out one full-width padded row with a message icon, a text slot and a small secondary Share
 * button, all centred vertically. The button calls onShareClick, and surface is passed straight
 * through to it.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

@Composable
fun ShareMessageContent(onShareClick: () -> Unit, surface: Surface) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(VDSTheme.space.x4),
        horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x3),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified applies no tint, so the drawable keeps its own colours.
        Icon(
            painter = painterResource(R.drawable.dione_send_message),
            contentDescription = null,
            modifier = Modifier.size(26.dp),
            tint = Color.Unspecified,
        )

        // The 0.6 and 0.4 weights split the width left after the 26 dp icon and the x3 gaps
        // between the text and the button. For example, 300 dp left over gives the text 180 dp and
        // the button 120 dp. Long text is cut off with an ellipsis.
        Text(
            text = "", style = VDSTheme.typography.bodyLargeRegular,
            modifier = Modifier
                .weight(.6f),
            overflow = TextOverflow.Ellipsis,
        )

        // enabled = true keeps the button clickable at all times; the only input that changes what
        // it does is onShareClick.
        VDSButton(
            onClick = onShareClick,
            modifier = Modifier
                .weight(0.4f),
            enabled = true,
            size = Size.Small,
            surface = surface,
            use = Use.Secondary,
            label = "Share"
        )

    }
}
