/*
 * Draws a title lookup block in a row scope at full width, with title and subtitle content from
 * KeyRegistryM and a surface chosen by the caller.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.RowScope as o1_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

public class ImageTitleContentLambda public constructor(
  private val `$surface`: Surface,
) {
  /**
   * The two casts are checked at runtime, so a KeyRegistryM value of another function type would
   * throw ClassCastException. The full-width modifier is passed to c_2.s with the theme's x4
   * space.
   */
  @Composable
  public operator fun o1_2.invoke() {
    // Both sources are fixed KeyRegistryM values with tilelet set, so only the surface differs
    // between instances.
    VDSTitleLookup(
      surface = `$surface`,
      modifier = c_2.s(Modifier.fillMaxWidth(1f), VDSTheme.space.x4, 0f, 2),
      subtitle = KeyRegistryM.lightColorNoteText as @Composable () -> Unit,
      tilelet = true,
      title = KeyRegistryM.lightsTitle as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
    )
  }
}
