/*
 * Draws one row of a signal-strength list: the item's icon or a default prefix, its description,
 * and a click action that updates the view model with that item, followed by a divider on every
 * row but the last.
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

class ListItemsContent(
  private val items: List<SignalStrengthItem>,
  private val surface: Surface,
  private val size: List<*>,
  private val viewModel: SpeedTestViewModel
) {
  @Composable
  operator fun LazyItemScope.invoke(index: Int) {
    // Indexing throws if index is outside items, and the divider check below counts entries in
    // size, not in items.
    val item = items[index]
    val iconRes = item.icon
    // Items without an icon fall back to ItemListDefaults.prefix.
    val icon = if (iconRes != null) {
      @Composable { IconContent(iconRes)() }
    } else {
      ItemListDefaults.prefix
    }
    val composer = item.description
    val onClick = SignalStrengthUpdateAction(viewModel, item)
    val modifier = Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4)
    IconLabelScreen(
      prefix = icon,
      text = composer,
      onAction = onClick,
      surface = surface,
      modifier = modifier
    )
    // Divider between rows, not after the last one
    if (index < size.size - 1) {
      // With three entries in size, rows 0 and 1 draw this line and row 2 does not.
      VDSLine(modifier = Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4))
    }
  }
}
