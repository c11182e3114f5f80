package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.cybemex.dione.vds.utils.Surface

@Composable
fun SurfaceScreen(viewModel: SpeedTestViewModel, surface: Surface) {
    LocalLifecycleOwner.current.apply {
        // The current lifecycle owner is both the receiver and the argument to NavTitleEffect2.
        k1.p0_2.c(this, NavTitleEffect2(this))
    }
    // Surface goes only to the content and the view model only to the footer.
    ScaffoldLayout.Content(
        topBar = KeyRegistryL,
        modifier = androidx.compose.foundation.layout.t1_2.c(Modifier, 1f),
        content = TitleLookupContent6(surface = surface),
        footer = FiveGCompassContent2(viewModel),
    )
}
