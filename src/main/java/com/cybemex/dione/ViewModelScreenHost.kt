package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.cybemex.dione.vds.utils.Surface

/**
 * ViewModelScreenHost provides a single composable function, 'ViewModelContent', which
 * observes the current lifecycle owner and presents the screen in a scaffold with a
 * title and a button group.
 */
object ViewModelScreenHost {
    /**
     * Renders the screen for the given view model and surface.
     */
    @Composable
    fun ViewModelContent(
        viewModel: CompassFlowViewModel, surface: Surface
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current

        // Keyed on the owner, so a new owner disposes the old effect and runs
        // LifecycleEffectLambda again.
        DisposableEffect(lifecycleOwner, LifecycleEffectLambda(lifecycleOwner))

        // The title depends only on surface and the buttons only on viewModel; KeyRegistryS.contentImageLambda
        // is passed straight through.
        ImageTitleButtonScreen(
            image = KeyRegistryS.contentImageLambda as @Composable () -> Unit,
            modifier = Modifier.fillMaxSize(),
            title = { SurfaceTitleLookup(surface)() },
            action = CompassButtonsLambda(viewModel) as @Composable () -> Unit
        )
    }
}
