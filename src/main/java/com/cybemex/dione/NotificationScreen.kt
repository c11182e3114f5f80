/*
 * Composes a support screen for the speed-test flow. It collects the view model's status message
 * as State, registers a lifecycle-keyed effect, and lays out an image, a title and a get-support
 * button.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.DisposableEffect

object NotificationScreen {

    @Composable
    fun showScreen(
        viewModel: SpeedTestViewModel,
        surface: Surface
    ) {
        // collectAsState makes this composable recompose when statusMessage emits. The State
        // object itself is what PageDetailEffect receives.
        val statusMessage = viewModel.statusMessage.collectAsState()

        // lifecycleOwner keys the DisposableEffect, so the effect is disposed and set up again if
        // the owner changes.
        val lifecycleOwner = LocalLifecycleOwner.current
        val context = LocalContext.current

        // The same lifecycleOwner goes to both DisposableEffect and PageDetailEffect, together with the
        // statusMessage read above.
        DisposableEffect(
            lifecycleOwner,
            PageDetailEffect(lifecycleOwner, viewModel, statusMessage)
        )

        // Show the support screen
        ImageTitleButtonScreen(
            image = { SupportSquareImage() },
            title = { VdsTitleContent(surface)() },
            action = { GetSupportButtonLambda(viewModel, context)() }
        )

    }
}
