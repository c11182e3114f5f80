/*
 * Shows a fixed notice about reconnecting devices after a session ends. It uses the large regular
 * body style, and its colour follows whatever surface it is placed on.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

@Composable
fun SessionNoticeText(surface: Surface) {
    val style = VDSTheme.typography.bodyLargeRegular
    val color = surface.onSurfaceColor
    Text(
        text = "Be sure to connect your devices to this network when a session is active. Once the session ends, you’ll need to reconnect your devices to your primary network.",
        color = color,
        style = style
    )
}
