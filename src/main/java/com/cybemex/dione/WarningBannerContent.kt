package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

@Composable
fun WarningBannerContent(
    surface: Surface,
    isConnected: Boolean
) {
    // The banner is full width, with side padding. Its title is the plug-in page's own title
    // singleton (KeyRegistryD); isConnected is not read.
    VDSTitleLookup(
        surface = surface,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = VDSTheme.space.x4),
        title = KeyRegistryD.placeGatewayHintText as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit
    )
}
