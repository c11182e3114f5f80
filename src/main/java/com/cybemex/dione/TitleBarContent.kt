package com.cybemex.dione

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Title block drawn on the given surface with x4 horizontal padding. Both title strings come from
 * KeyRegistryJ, not from the constructor.
 */
class TitleBarContent(private val surface: Surface) {
    @Composable
    fun Content() {
        val modifier = Modifier.padding(horizontal = VDSTheme.space.x4)

        // graphic = true is passed on every call, so this variant always asks for the graphic.
        VDSTitleLookup(
            surface = surface,
            modifier = modifier,
            titleString2 = KeyRegistryJ.titleString2,
            titleString3 = KeyRegistryJ.titleString3,
            graphic = true
        )
    }
}
