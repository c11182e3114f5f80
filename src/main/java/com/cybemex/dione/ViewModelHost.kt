/*
 * Lays out a full-size image, title and action screen for a SpeedTestViewModel. The screen shows
 * the status-light image, a title built for the surface, and a button group that receives the
 * surface, the view model and the current context.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize as c
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.cybemex.dione.vds.utils.Surface

object ViewModelHost {

    @Composable
    fun ViewModelScreen(viewModel: SpeedTestViewModel, surface: Surface) {

        val context = LocalContext.current

        // The image and title values are cast to composable lambdas, so a value of any other type
        // throws ClassCastException here.
        ImageTitleButtonScreen(
            image = KeyRegistryN.statusLightLambda as @Composable () -> Unit,
            modifier = Modifier
                .c(1f),
            title = TitleContent(surface) as @Composable () -> Unit,
            action = {
                ButtonGroupContent5(surface, viewModel, context)
            }
        )
    }
}
