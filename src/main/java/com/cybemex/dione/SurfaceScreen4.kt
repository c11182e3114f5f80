/*
 * Fills the screen with the image-title-button layout: SurfaceScreenTopBar as image, a
 * surface-styled ScreenContent as title and a view-model-bound ContentWithViewModel as action,
 * each cast to a composable lambda.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface

object SurfaceScreen4 {

    @Composable
    fun showSurfaceScreen(
        viewModel: SetupViewModel,
        surface: Surface,
    ) {
        ImageTitleButtonScreen(
            image = SurfaceScreenTopBar as @Composable () -> Unit,
            modifier = Modifier.fillMaxSize(),
            title = ScreenContent(surface) as @Composable () -> Unit,
            action = ContentWithViewModel(viewModel) as @Composable () -> Unit
        )
    }
}
