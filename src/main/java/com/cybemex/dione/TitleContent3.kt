/*
 * Renders a full-width, horizontally padded title lookup in tilelet mode, with a subtitle from
 * UnplugInstructionsText and a title from TitleTextLambda3, both built from the same text map.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

public class TitleContent3(
    private val surface: Surface,
    private val texts: Map<String, String>
) {

    @Composable
    public operator fun invoke() {
        // TitleTextLambda3 is cast to a column-scoped composable so that it fits the title slot.
        VDSTitleLookup(
            surface = surface,
            subtitle = { UnplugInstructionsText(texts).invoke() },
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = VDSTheme.space.x4
            ),
            tilelet = true,
            title = TitleTextLambda3(texts) as @Composable ColumnScope.() -> Unit)
    }
}
