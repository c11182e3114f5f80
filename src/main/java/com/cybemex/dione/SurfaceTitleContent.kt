/*
 * Draws a title lookup for a RowScope slot, stretched to full width with the theme's x4 horizontal
 * padding.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.RowScope as o1_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class SurfaceTitleContent(
    val surface: Surface
) {
    @Composable
    operator fun invoke(scope: o1_2) {
        val modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = VDSTheme.space.x4)

        // The title slot receives ScreenRefreshLambda, cast to a composable extension on
        // ColumnScope, the type VDSTitleLookup expects.
        VDSTitleLookup(
            surface = surface,
            modifier = modifier,
            title = ScreenRefreshLambda as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit
        )
    }
}
