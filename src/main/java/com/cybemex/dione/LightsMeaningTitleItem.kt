/*
 * Lazy-list item that renders the "What do these lights mean?" heading. It sits in a full-width
 * row and uses the theme's spacing and bold title type.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

val LightsMeaningTitleItem: @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x2)
    ) {
        // The row has only this child, so spacedBy adds no gap. weight(1f) makes the text take the
        // full row width, and the start and top padding offset it from the list edge and the item
        // above.
        Text(
            text = "What do these lights mean?",
            modifier = Modifier
                .weight(1f)
                .padding(start = VDSTheme.space.x4, top = VDSTheme.space.x6),
            style = VDSTheme.typography.titleLargeBold
        )
    }
}
