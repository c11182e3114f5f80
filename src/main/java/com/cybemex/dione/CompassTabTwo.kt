/*
 * Picks the screen by flow: exactly "reposition" shows the view-model content host, and any other
 * value shows the lifecycle screen, both on a light surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

@Composable
fun CompassTabTwo(viewModel: AntennaViewModel) {
    if (viewModel.getFlow() == "reposition") {
        ViewModelScreenHost.ViewModelContent(
            viewModel = viewModel,
            surface = Surface.Light,
        )
    } else {
        showLifecycleScreen(viewModel = viewModel, surface = Surface.Light)
    }
}
