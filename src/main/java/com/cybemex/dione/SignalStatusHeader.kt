package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/** Header of the signal status page: its title, in the surface's text colour. */
@Composable
fun SignalStatusHeader(surface: Surface) {
    Text(
        text = "Signal status",
        color = surface.onSurfaceColor,
        modifier = Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4, vertical = VDSTheme.space.x6)
    )
}
