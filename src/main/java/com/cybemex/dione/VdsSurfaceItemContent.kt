/*
 * Wraps the Wi-Fi info block for a lazy list item in a design-system surface tile that fills the
 * width and has horizontal padding. Every constructor value is handed on unchanged to
 * WifiInfoContent; only surface also picks the tile's container colour.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.cybemex.dione.vds.core.VDSSurface
import com.cybemex.dione.vds.core.SmallTileContainerShape
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Holds the values for one list item; invoke does not use the lazy item scope it is given.
 */
class VdsSurfaceItemContent(
    val surface: Surface,
    val focused: Boolean,
    val progress: Dp,
    val onCustomize: () -> Unit,
    val density: androidx.compose.ui.unit.Density,
    val onLinkHeightMeasured: (Dp) -> Unit,
    val wifiName: String,
    val isPasswordVisible: Boolean,
    val password: String,
    val onTogglePasswordVisibility: (Boolean) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        flags: Int
    ) {
        // Flags 16 mask to 16 and are skipped only while the composer is skipping; any value that
        // masks to something else recomposes.
        if ((flags and 0x51) != 16 || !composer.skipping) {
            composer.runComposable {
                VDSSurface(
                    surface = surface,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = VDSTheme.space.x4),
                    containerColor = if (surface == Surface.Light) {
                        // Only Surface.Light gets the light background; every other surface value
                        // falls to the dark one.
                        VDSTheme.colors.background.secondaryLight
                    } else {
                        VDSTheme.colors.background.secondaryDark
                    },
                    shape = SmallTileContainerShape
                ) {
                    // surface is passed both to the tile and to its content, so both read the same
                    // value.
                    WifiInfoContent(
                        surface = surface,
                        focused = focused,
                        progress = progress,
                        onCustomize = onCustomize,
                        density = density,
                        onLinkHeightMeasured = onLinkHeightMeasured,
                        wifiName = wifiName,
                        isPasswordVisible = isPasswordVisible,
                        password = password,
                        onTogglePasswordVisibility = onTogglePasswordVisibility
                    )
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
