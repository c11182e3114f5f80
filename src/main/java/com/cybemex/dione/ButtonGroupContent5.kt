/*
 * Renders a full-width, horizontally inset button group whose primary slot retries through the
 * view model and whose secondary slot shows a surface button.
 */
package com.cybemex.dione

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class ButtonGroupContent5(private val surface: Surface, private val viewModel: SpeedTestViewModel, private val context: Context) {
  @Composable
  operator fun invoke() {
    VDSButtonGroup(
      modifier = Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4),
      primaryButton = { TryAgainButtonItem(surface, viewModel) },
      secondaryButton = { with(ButtonGroupSurfaceButton(surface, viewModel, context)) { invoke() } }
    )
  }
}
