/*
 * Draws a full-width tilelet title lookup with x4 horizontal padding, building both the title and
 * the subtitle from the same status message map.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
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
    // The map cast is unchecked, so null values are not filtered out; RestartGatewayTitle can
    // still receive them despite its Map<String, Any> type.
    VDSTitleLookup(
        surface,
        Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4),
        tilelet = true,
        subtitle = BodyTextContent2(connectStatusMessage) as @Composable () -> Unit,
        title = RestartGatewayTitle(@Suppress("UNCHECKED_CAST") (connectStatusMessage as Map<String, Any>)) as @Composable ColumnScope.() -> Unit,
    )
}
