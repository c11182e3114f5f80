/*
 * Draws one Yes button in a row whose click runs an action built on the speed-test view model.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface

class YesButtonGroupLambda(
  private val surface: Surface,
  private val navigator: SpeedTestViewModel
) {

  @Composable
  operator fun invoke(
    scope: androidx.compose.foundation.layout.RowScope
  ) {
        VDSButton(
            label = "Yes",
            onClick = ViewModelActionClick(navigator),
            modifier = androidx.compose.foundation.layout.o1_2.a(scope, Modifier, 1.0f),
            surface = surface
        )

  }
}
