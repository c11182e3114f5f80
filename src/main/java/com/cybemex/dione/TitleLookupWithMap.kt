/*
 * Draws a full-width title lookup with the theme's x4 horizontal padding, its title built from the
 * supplied text map.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class TitleLookupWithMap(
    val surface: Surface,
    val texts: Map<String, String>
)
{
    @Composable
    operator fun invoke() {
        VDSTitleLookup(
            surface = this.surface,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = VDSTheme.space.x4),
            title = { TitleTextContent2(texts = this@TitleLookupWithMap.texts)(this, currentComposer, 0) }
        )
    }
}
