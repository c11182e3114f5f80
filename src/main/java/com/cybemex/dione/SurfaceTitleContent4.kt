package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

@Composable
fun SurfaceTitleContent4(
    surface: Surface,
    connectStatusMessage: Map<String, Any?>,
) {
    VDSTitleLookup(
        surface,
        Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4),
        isSupported = true,
        bodyContent = { BodyTextContent2(connectStatusMessage) },
        operatorSupport = {
            RestartGatewayTitle(connectStatusMessage)
        },
    )
}
