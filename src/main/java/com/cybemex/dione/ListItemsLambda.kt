/*
 * Composes the row at index of a lazy list of gateway light items: its icons, its description and
 * a click action launched through the view model, followed by an optional divider line.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSLine
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class ListItemsLambda(
    private val items: List<GatewayLightItem>,
    private val surface: Surface,
    private val sections: List<*>,
    private val navigator: SpeedTestViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val iconIds = item.icon
        // A null icon list falls back to the single default prefix, while an empty list yields no
        // icons; any id that is not an Int throws ClassCastException.
        val icons: List<@Composable () -> Unit> = if (iconIds != null) {
            iconIds.map { iconId -> @Composable { IconContent(iconId as Int)() } }
        } else {
            listOf(ItemListDefaults.prefix)
        }
        val description = item.description
        val onClick = ViewModelLaunchAction(navigator, item)
        val modifier = Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4)
        GatewayLightRow(icons, description, onClick, surface, modifier)

        // The divider check uses sections, not items: with three sections, rows 0 and 1 get a line
        // and row 2 does not.
        if (index < sections.size - 1) {
            VDSLine(modifier)
        }
    }
}
