package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSSurface
import com.cybemex.dione.vds.core.smallTileContainerShape
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Lazy-list item content: a full-width VDSSurface whose inner content is WifiInfoContent, built
 * from the same fields.
 */
class VdsSurfaceItemContent(
    val surface: Surface,
    val flagged: Boolean,
    val weight: Float,
    val onClick: () -> Unit,
    val density: androidx.compose.ui.unit.Density,
    val onValueChange: (Any?) -> Unit,
    val title: String,
    val enabled: Boolean,
    val subtitle: String,
    val onSelect: (Any?) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        flags: Int
    ) {
        if ((flags and 0x51) != 16 || !composer.skipping) {
            VDSSurface(
                surface = surface,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = VDSTheme.space.x4),
                contentColor = if (surface == Surface.Light) {
                    VDSTheme.colors.background.secondaryLight
                } else {
                    VDSTheme.colors.background.secondaryDark
                },
                shape = smallTileContainerShape,
                content = composableLambda(
                    composer,
                    1292871746,
                    true,
                    WifiInfoContent(
                        surface = surface,
                        flagged = flagged,
                        weight = weight,
                        onClick = onClick,
                        density = density,
                        onValueChange = onValueChange,
                        title = title,
                        enabled = enabled,
                        subtitle = subtitle,
                        onSelect = onSelect
                    )
                )
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
