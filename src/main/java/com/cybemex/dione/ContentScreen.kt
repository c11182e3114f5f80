/*
 * Fills the screen with an image, title and action layout whose slots create and immediately
 * invoke a blinking-light image, a title bar for the surface and a continue button for the view
 * model.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface

/*
* Display the image, title and button screen
* */
@Composable
fun ContentScreen(viewModel: AnalyticsViewModel, surface: Surface) {
    val modifier = Modifier.fillMaxSize(1.0f)
    ImageTitleButtonScreen(
        image = { BlinkingLightImageContent().invoke() },
        modifier = modifier,
        title = { TitleBarLambda(surface)() },
        action = { ContinueButtonContent2(viewModel)() },
    )
}
