/*
 * Draws the same full-width VDSTitleLookup tile as SurfaceTitleLookup on the given surface, but
 * fills its slots with DigestState's connection key composables.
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

internal class SurfaceTitleLookupAlt(private val surface: Surface) {
    @Composable
    operator fun invoke() {
        // Padding follows fillMaxWidth, so the tile keeps the full width and its content is inset
        // by the theme's x4 space on each side. title uses a ColumnScope receiver to match the
        // slot's expected type.
        val modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                horizontal = VDSTheme.space.x4
            )

        // Both lookups come from DigestState; tilelet stays true, as in SurfaceTitleLookup.
        VDSTitleLookup(
            surface = surface,
            modifier = modifier,
            subtitle = DigestState.connectionKeyB as @Composable () -> Unit,
            tilelet = true,
            title = DigestState.connectionKeyC as @Composable ColumnScope.() -> Unit
        )
    }
}
