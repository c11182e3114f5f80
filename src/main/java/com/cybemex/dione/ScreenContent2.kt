/*
 * Composes a screen from a speed-test image, a surface-based title and a button group built from
 * the surface and view model.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

@Composable
fun showSurface(viewModel: SpeedTestViewModel, surface: Surface) {
  ImageTitleButtonScreen(
    image = { SpeedTestImageContent()() },
    title = { SurfaceTitleComposable(surface) },
    action = { ButtonGroupContent4(surface, viewModel) }
  )
}
