/*
 * Draws one row of a lazy settings list. The row is an accordion for items[index], expanded
 * according to selectedStates[index]. Toggles go through a CheckedChangeListener built from
 * onToggle, the index and the shared selectedStates list.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSLine
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class SettingsListItemContent(
    val items: List<SystemLightsTitleItem>,
    val surface: Surface,
    val selectedStates: SnapshotStateList<Boolean>,
    val dividerItems: List<*>,
    val onToggle: Function2<Int, Boolean, Unit>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be valid for both items and selectedStates, otherwise the lookups throw
        // IndexOutOfBoundsException.
        val item = items[index]
        StatusAccordionItem(
            surface = surface,
            expanded = selectedStates[index],
            listener = CheckedChangeListener(onToggle, index, selectedStates),
            item = item,
            modifier = Modifier.fillMaxWidth().padding(
                vertical = VDSTheme.space.x4,
                horizontal = VDSTheme.space.x3
            )
        )
        // No divider after the last row
        if (index < dividerItems.size - 1) {

            // With dividerItems.size 3, rows 0 and 1 get this line and row 2 does not. The count
            // comes from dividerItems, not items.
            VDSLine(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = VDSTheme.space.x5)
            )
        }
    }
}
