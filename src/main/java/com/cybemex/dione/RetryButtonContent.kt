/*
 * Renders a "Try again" button that fills a weighted share of its row and passes the shared
 * integer state to CounterIncrement on click.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface

class RetryButtonContent(private val state: MutableState<Int>, private val surface: Surface) {
  @Composable
  operator fun RowScope.invoke() {
    val composer = Modifier.weight(weight = 1.0f)
    // Keyed on state, so recomposition reuses one handler per state object.
    val onClick = remember(state) { CounterIncrement(state) }
    VDSButton(
      onClick = onClick,
      modifier = composer,
      surface = surface,
      label = "Try again"
    )
  }
}
