/*
 * Draws a VDSTitleLookup tile on the given surface, with its title and subtitle taken from
 * composables stored in KeyRegistryS.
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

internal class SurfaceTitleLookup(private val surface: Surface) {
    @Composable
    operator fun invoke() {
        // fillMaxWidth comes before padding, so the tile spans the full width and the x4 gap is
        // taken from inside it on each side.
        val modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = VDSTheme.space.x4)

        // title is cast with a ColumnScope receiver, so its content is laid out in a column, while
        // subtitle takes no receiver.
        VDSTitleLookup(
            surface = surface,
            modifier = modifier,
            subtitle = KeyRegistryS.signalHintBodyText as @Composable () -> Unit,
            tilelet = true,
            title = KeyRegistryS.compassHintText as @Composable ColumnScope.() -> Unit
        )
    }
}
