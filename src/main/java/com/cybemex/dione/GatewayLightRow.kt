package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/** One row of the gateway lights menu: its light icons side by side, then its description. */
@Composable
fun GatewayLightRow(
    icons: List<@Composable () -> Unit>,
    description: String,
    onClick: () -> Unit,
    surface: Surface,
    modifier: Modifier
) {
    IconLabelScreen(
        prefix = { Row(horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x1)) { icons.forEach { it() } } },
        text = description,
        onAction = onClick,
        surface = surface,
        modifier = modifier
    )
}
