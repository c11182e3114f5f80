/*
 * Lazy list item that places a Spacer, whose modifier comes from PaddingModifiers.paddingWithSpace
 * and VDSTheme, and then the Wi-Fi setup header on the given surface.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.foundation.layout.Spacer

class SurfaceSectionItem(val surface: Surface) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(PaddingModifiers.paddingWithSpace(VDSTheme, Modifier))
        WifiSetupHeader(surface = surface)
    }
}
