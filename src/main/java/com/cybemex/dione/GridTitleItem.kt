/*
 * Renders a secondary-use title block on a light surface for a lazy grid item, filling the width
 * with the theme's x8 top and x4 bottom padding. The title and subtitle slots come from
 * SettingsLambdas, and the grid item scope parameter is not read.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

object GridTitleItem {

    @Composable
    operator fun invoke(
        item: LazyGridItemScope
    ) {
        val displaySurface = Surface.Light

        val padding = Modifier
            .fillMaxWidth()
            .padding(
                top = VDSTheme.space.x8,
                bottom = VDSTheme.space.x4
            )

        // Both casts are checked at runtime, so a SettingsLambdas value of another function type
        // throws ClassCastException here.
        VDSTitleLookup(
            surface = displaySurface,
            modifier = padding,
            subtitle = SettingsLambdas.lambdaOne as @Composable () -> Unit,
            use = Use.Secondary,
            title = SettingsLambdas.lambdaTwo as @Composable ColumnScope.() -> Unit
        )
    }
}
