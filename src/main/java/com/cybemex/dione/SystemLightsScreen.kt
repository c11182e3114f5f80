/*
 * Defines two full-size system lights screens on ImageTitleButtonScreen. The object version takes
 * a SpeedTestViewModel and fills its action slot with a video button group, while the top-level
 * internal version takes a SetupViewModel and uses ButtonGroupContent8. In both, shared or
 * constructed objects are cast to composable function types so they can fill the slots.
 */
package com.cybemex.dione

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
        ImageTitleButtonScreen(
            image = ButtonKeys.primaryButtonKey as @Composable () -> Unit,
            modifier = Modifier.fillMaxSize(1.0f),
            title = TitleLookupLambda(surface) as @Composable () -> Unit,
            action = VideoButtonGroupContent(surface, viewModel) as @Composable () -> Unit
        )
    }
}

@Composable
internal fun SystemLightsScreen(viewModel: SetupViewModel, surface: Surface) {
    val modifier = Modifier.fillMaxSize(1f)

    ImageTitleButtonScreen(
        image = com.cybemex.dione.ComposeLambdas.lambdaOne as @Composable () -> Unit,
        modifier = modifier,
        title = TitleLookupContent4(surface) as @Composable () -> Unit,
        action = { ButtonGroupContent8(surface, viewModel)() }
    )
}
