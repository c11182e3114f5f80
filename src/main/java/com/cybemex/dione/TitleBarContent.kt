/*
 * Draws one VDSTitleLookup on the given surface, padded horizontally by x4. Its title and subtitle
 * slots come from KeyRegistryJ.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class TitleBarContent(private val surface: Surface) {
    @Composable
    fun Content() {
        val modifier = Modifier.padding(horizontal = VDSTheme.space.x4)

        // tilelet = true is passed on every call, so this variant is always drawn as a tilelet.
        VDSTitleLookup(
            surface = surface,
            modifier = modifier,
            subtitle = KeyRegistryJ.helpTextComposable as @Composable () -> Unit,
            title = KeyRegistryJ.pluggedInPromptText as @Composable ColumnScope.() -> Unit,
            tilelet = true
        )
    }
}
