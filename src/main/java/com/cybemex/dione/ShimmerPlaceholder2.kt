/*
 * Grid-item composable for a loading placeholder: four shimmering bars in a left-aligned column,
 * two sized like title lines and two like body lines, with a wider gap between the pairs. Bar
 * heights reuse typography font sizes, so the placeholder follows the theme's type scale.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.core.shimmerEffect
import com.cybemex.dione.vds.designTokens.VDSTheme

val ShimmerPlaceholder2: @Composable LazyGridItemScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x1),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth().padding(top = 40.dp, bottom = VDSTheme.space.x4)
    ) {
        // The font size's number is reused as dp, so a 28 sp style would give a 28 dp bar. The two
        // 80% bars stand for a two-line heading.
        Box(
            Modifier.fillMaxWidth(0.8f).height(VDSTheme.typography.titleXLargeRegular.fontSize.value.dp).shimmerEffect()
        )
        Box(
            Modifier.fillMaxWidth(0.8f).height(VDSTheme.typography.titleXLargeRegular.fontSize.value.dp).shimmerEffect()
        )
        // The column's x1 spacing also applies around this spacer, so the gap before the lower
        // bars is x1 + x2 + x1.
        Spacer(Modifier.height(VDSTheme.space.x2))
        // The 90% and 85% widths give the two lower lines uneven ends, as wrapped text would have.
        Box(
            Modifier.fillMaxWidth(0.9f).height(VDSTheme.typography.titleMediumRegular.fontSize.value.dp).shimmerEffect()
        )
        Box(
            Modifier.fillMaxWidth(0.85f).height(VDSTheme.typography.titleMediumRegular.fontSize.value.dp).shimmerEffect()
        )
    }
}
