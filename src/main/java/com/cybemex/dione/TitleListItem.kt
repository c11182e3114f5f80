/*
 * Renders one row of a lazy speed-test results list: a secondary tilelet title built from the
 * result at index, with an optional divider below it.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.core.VDSLine
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import androidx.compose.foundation.layout.fillMaxWidth

@Composable
fun LazyItemScope.TitleListItem(
    index: Int,
    items: List<Any>,
    surface: Surface,
    renderedValue: List<Any>
) {
    // Every entry in items must be a SpeedTestResultsData, or this cast throws; an index outside
    // items also throws.
    val result = items[index] as SpeedTestResultsData
    VDSTitleLookup(
        title = { ResultHeaderContent(result)() },
        surface = surface,
        modifier = androidx.compose.foundation.layout.c_2.s(
            androidx.compose.ui.Modifier.fillMaxWidth(1.0f),
            0.0f,
            VDSTheme.space.x6.value,
            1
        ),
        use = Use.Secondary,
        tilelet = true,
        eyebrow = VdsTitleSmallContent(result) as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit
    )
    // The divider is drawn only while index is below renderedValue's size; for example, with three
    // rendered values, indices 0 to 2 get a line and index 3 does not.
    if (index < renderedValue.size) {
        VDSLine()
    }
}
