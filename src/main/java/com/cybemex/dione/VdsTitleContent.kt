/*
 * Renders VDSTitleLookup on the stored surface, full width with horizontal padding of the theme's
 * x4 spacing, using the ToggleKeys values as the title and subtitle slots.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class VdsTitleContent(private val surface: Surface)
{
    /**
     * Both keys come from ToggleKeys, so every instance shares them; tilelet is always true here.
     */
    @Composable operator fun invoke() = VDSTitleLookup(surface, modifier = Modifier.fillMaxWidth(1F).padding(horizontal = VDSTheme.space.x4), subtitle = ToggleKeys.switchKey as @Composable () -> Unit, tilelet = true, title = ToggleKeys.checkboxKey as @Composable ColumnScope.() -> Unit)
}
