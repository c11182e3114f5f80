/*
 * Lazy-list item that draws a 1 dp divider, then an ActionListItem on a full-width surface. The
 * divider, the surface and the list item all take their styling from the same Surface value.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.core.VDSLine
import com.cybemex.dione.vds.core.VDSSurface
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

internal class LineSurfaceContent(private val onAction: () -> Unit, private val arg: Surface) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // Padding comes before fillMaxWidth, so the line spans the item width minus x4 spacing on
        // each side.
        VDSLine(Modifier.padding(horizontal = VDSTheme.space.x4).fillMaxWidth().height(1.dp), this@LineSurfaceContent.arg)
        // The background color comes from the same Surface argument, so it matches the divider's
        // styling.
        VDSSurface(this@LineSurfaceContent.arg, Modifier.fillMaxWidth(), this@LineSurfaceContent.arg.surfaceColor) {
            ActionListItem(this@LineSurfaceContent.onAction, this@LineSurfaceContent.arg)
        }
    }
}
