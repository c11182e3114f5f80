/*
 * Draws one lazy-list row: the item at index goes to IconLabelScreen with its description, an icon
 * prefix and a click that navigates to that item, and a divider may follow.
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

public class ItemListContent(
    private val items: List<SystemLightItem>,
    private val surface: Surface,
    private val labels: List<String>,
    private val navigator: SpeedTestViewModel
) {

    @Composable
    public operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // When the item has no icon, ItemListDefaults.prefix is used instead of
        // ProgressDotsContent.
        IconLabelScreen(prefix = item.icon?.let {
            {
                ProgressDotsContent(
                    it,
                    index, labels
                )()
            }
        } ?: ItemListDefaults.prefix, text = item.description, onAction = {
            NavigateToItemLambda(navigator, item)()
        }, surface = surface, modifier = Modifier.fillMaxWidth().padding(
            horizontal = VDSTheme.space.x4
        ))
        // The divider count follows labels, not items; with three labels, indices 0 and 1 get a
        // line and index 2 does not.
        if (index < labels.size - 1) {
            VDSLine(
                modifier = Modifier.fillMaxWidth().padding(
                    horizontal = VDSTheme.space.x4
                )
            )
        }
    }
}
