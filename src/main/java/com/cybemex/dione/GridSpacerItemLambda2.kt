/*
 * Emits a full-width spacer whose height is the theme's x4 spacing, to separate items inside a
 * lazy grid. It reads nothing from the grid item scope it extends.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

@Composable
fun LazyGridItemScope.GridSpacerItemLambda2() {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(VDSTheme.space.x4))
}
