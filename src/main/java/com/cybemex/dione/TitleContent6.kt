/*
 * Invoking in a composition draws a full-width VDSTitleLookup in tilelet mode on the stored
 * surface, padded horizontally by the theme's x4 space, with ScreenTitleText cast to a ColumnScope
 * composable as its title.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class TitleContent6(
    private val surface: Surface
) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = VDSTheme.space.x4)

        VDSTitleLookup(
            surface = surface,
            modifier = modifier,
            tilelet = true,
            title = ScreenTitleText as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit
        )
    }
}
