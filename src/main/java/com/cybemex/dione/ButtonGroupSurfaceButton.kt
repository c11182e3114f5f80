package com.cybemex.dione

import android.content.Context
import androidx.compose.foundation.layout.o1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

public class ButtonGroupSurfaceButton public constructor(
  private val `$surface`: Surface,
  private val `$model`: SpeedTestViewModel,
  private val `$context`: Context,
) {
  @Composable
  public operator fun androidx.compose.foundation.layout.RowScope.invoke() {
    // Uses Secondary style on the caller's surface. A click runs FivegMdnAction with the model
    // and context captured at construction.
    VDSButton(
      onClick = FivegMdnAction(`$model`, `$context`),
      modifier = o1_2.a(this, Modifier, 1f),
      surface = `$surface`,
      use = Use.Secondary,
      label = "Get support",
    )
  }
}
