package com.cybemex.dione

import android.content.Context
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme

public class GetSupportButtonLambda public constructor(
  private val `$viewModel`: SpeedTestViewModel,
  private val `$context`: Context,
) {
  @Composable
  public operator fun invoke() {
    // A click runs FiveGMdnAction with the view model and context captured at construction, not
    // newer ones.
    VDSButton(
      onClick = FiveGMdnAction(`$viewModel`, `$context`),
      modifier = c_2.s(Modifier.fillMaxWidth(1f), VDSTheme.space.x4, 0f, 2),
      label = "Get support",
    )
  }
}
