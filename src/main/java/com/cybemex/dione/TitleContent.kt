/*
 * Composable content that renders one full-width VDSTitleLookup on the surface given at
 * construction.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2

class TitleContent(val surface: Surface) : (n_2, Int) -> Unit {
    override fun invoke(composer: n_2, changed: Int) {
        // Title and subtitle are the no-signal page's texts (KeyRegistryN); tilelet is always on.
        composer.runComposable {
            // The KeyRegistryN values are cast to composable lambda types, one with a ColumnScope
            // receiver and one with no arguments, so they must have those shapes; the full-width
            // modifier and the theme's x4 space value go through c_2.s.
            VDSTitleLookup(
                surface = surface,
                modifier = c_2.s(
                    Modifier.fillMaxWidth(1F),
                    VDSTheme.space.x4.value,
                    0F,
                    2
                ),
                title = KeyRegistryN.noSignalTitleContent as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
                tilelet = true,
                subtitle = KeyRegistryN.locationRetryText as @androidx.compose.runtime.Composable () -> Unit
            )
        }
    }
}
