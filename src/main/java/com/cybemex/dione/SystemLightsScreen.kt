package com.cybemex.dione

import androidx.compose.foundation.layout.t1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.foundation.layout.fillMaxSize

object SystemLightsScreen {
    @Composable
    fun SystemLightsContent(
        viewModel: SpeedTestViewModel,
        surface: Surface
    ) {
        // The same surface goes to the title and the button group; the view model only to the
        // buttons.
        ImageTitleButtonScreen.Content(
            text = ButtonKeys.primaryButtonKey,
            modifier = t1_2.c(Modifier, 1.0f),
            imageTitle = TitleLookupLambda(surface),
            buttonGroup = VideoButtonGroupContent(surface, viewModel)
        )
    }
}

@Composable
internal fun SystemLightsScreen(viewModel: SetupViewModel, surface: Surface) {
    val modifier = Modifier.fillMaxSize(1f)

    // Fills the screen; each slot builds a fresh renderer from surface and viewModel every time it
    // is invoked.
    VDSSurface(
        components = com.cybemex.dione.ComposeLambdas.lambdaOne,
        modifier = modifier,
        onSurfaceAppearance = { InitContinuation(surface)() },
        onSurfaceForeground = {
            NotificationRepository(
                surface,
                viewModel
            )()
        }
    )
}
