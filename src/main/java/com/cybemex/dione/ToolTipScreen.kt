/*
 * Shows a tooltip screen for the route that command resolves to through AppRoutes.findCommand. A
 * DisposableEffect keyed on the lifecycle owner clears the view model's contentLoaded flag and
 * registers a NavTitleLifecycleEffect observer. ImageTitleButtonScreen then draws the tooltip top
 * bar, the surface title and a continue button over the full screen.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import com.cybemex.dione.vds.utils.Surface

object ToolTipScreen {

    @Composable
    fun ShowToolTip(viewModel: SpeedTestViewModel, surface: Surface, command: String?) {

        val lifecycleOwner = LocalLifecycleOwner.current
        val destinationScreen = AppRoutes.findCommand(passedInCommand = command)
        val M = remember {
            BaseViewModel.Companion.getContentMap(
                viewModel = viewModel,
                id = destinationScreen?.crossPlatformId
            )
        }
        val contentCC = mapOf("toolTip" to InlineTextContent(
            Placeholder(
                width = 24.sp,
                height = 20.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) { ToolTipIcon() }
        )
        // Runs once when first composed and again only when lifecycleOwner changes, not on every
        // recomposition.
        DisposableEffect(lifecycleOwner) {
            // Cleared before the observer is registered, so the flag starts false for each new
            // lifecycle owner.
            viewModel.contentLoaded = false
            val observer = NavTitleLifecycleEffect(
                lifecycleOwner = lifecycleOwner, viewModel = viewModel
            )

            observer.registerObserver(lifecycleOwner)
            onDispose {}
        }
        // The action lambda builds a ContinueButtonContent2 for the view model and invokes it at
        // once, on each composition of that slot.
        ImageTitleButtonScreen(
            image = { ToolTipTopBar() },
            modifier = Modifier.fillMaxSize(),
            title = { SurfaceTitleContent(surface) },
            action = { ContinueButtonContent2(viewModel)() }
        )
    }
}
