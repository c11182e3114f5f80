/*
 * Fills a lazy list with one item for each menu item, in list order; each row gets that item's
 * icons and description and a click action bound to the view model and that item.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface

/** The signal status menu: one icon row a menu item, each opening its item's destination. */
class SignalStatusListContent(
    private val menuItems: List<GatewayLightItem>,
    private val surface: Surface,
    private val viewModel: SpeedTestViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // An empty list adds no items, and a repeated menu item gets a row of its own.
        menuItems.forEach { menuItem ->
            scope.item {
                // A null icon list counts as empty, and only Int entries are kept: [12, "a", 34]
                // gives [12, 34].
                SignalStatusScreens.SurfaceIconRow(
                    icons = menuItem.icon.orEmpty().filterIsInstance<Int>(),
                    description = menuItem.description,
                    onClick = ViewModelLaunchAction(viewModel, menuItem),
                    surface = surface,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
