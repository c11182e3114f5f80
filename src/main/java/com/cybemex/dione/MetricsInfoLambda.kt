package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cybemex.dione.vds.core.VDSTextLink

/**
 * Item content showing a text link that asks what the metrics mean.
 *
 * @param onInfoClick Callback used when the link is clicked.
 */
class MetricsInfoLambda(
  private val onInfoClick: NavigateDestination
) {
  @Composable
  operator fun invoke(
    itemScope: LazyItemScope
  ) {
        // Keyed on the callback, so the click handler is rebuilt only when a different callback
        // arrives, not on every recomposition.
        val onClick = remember(onInfoClick) { MetricsLinkClick(onInfoClick) }
        VDSTextLink(
            label = "What do these metrics mean?",
            onClick = onClick,
            modifier = androidx.compose.foundation.layout.c_2.c(0, 0.0f, 14)
        )

  }
}
