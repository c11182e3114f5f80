package com.cybemex.dione

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * One tappable row of a picker list: the [prefix] icon, then [text] in the surface's text colour;
 * a tap anywhere on the row runs [onAction].
 */
@Composable
fun IconLabelScreen(
    prefix: @Composable () -> Unit,
    text: String,
    onAction: () -> Unit,
    surface: Surface,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.clickable(onClick = onAction).padding(vertical = VDSTheme.space.x4),
        horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        prefix()
        Text(text = text, color = surface.onSurfaceColor, modifier = Modifier.weight(1f))
    }
}
