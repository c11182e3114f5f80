/*
 * Renders BleDialogContent with the models, surface and optional title captured at construction,
 * in that order.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

public class SurfaceContentLambda2 public constructor(
  private val `$model`: SpeedTestViewModel,
  private val `$navigator`: BleViewModel,
  private val `$surface`: Surface,
  private val `$title`: String?,
) {
  @Composable
  public operator fun invoke() {
    // A null title is passed through as is.
    BleDialogScreen.BleDialogContent(`$model`, `$navigator`, `$surface`, `$title`)
  }
}
