/*
 * Composes a screen by handing an image lambda from KeyRegistryT, a title and a button group to
 * ImageTitleButtonScreen as function objects.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface

object ScreenContent4 {



    /**
     * Displays the surface in a scaffold with a title and a button group.
     */
    @Composable
    fun SurfaceContent(viewModel: SpeedTestViewModel, surface: Surface) {

        // The title comes from surface alone and the buttons from both surface and viewModel, each
        // cast to a composable lambda.
        ImageTitleButtonScreen(
            image = KeyRegistryT.weakSignalImageLambda as @Composable () -> Unit,
            modifier = Modifier.fillMaxSize(),
            title = TitleContentLambda(surface) as @Composable () -> Unit,
            action = ButtonGroupLambda4(surface, viewModel) as @Composable () -> Unit
        )
    }
}
