/*
 * Pairs a composable drawn in a Row with a TileContentPosition value.
 */
package com.cybemex.dione.vds.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

data class TileletContent(
    val position: TileContentPosition,
    val tileletItem: @Composable RowScope.() -> Unit
)
