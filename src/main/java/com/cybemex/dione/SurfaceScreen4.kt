package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface

object SurfaceScreen4 {

    @Composable
    fun showSurfaceScreen(
        viewModel: SetupViewModel,
        surface: Surface,
    ) {
        // Full-size scaffold; the view model reaches only the button bar, and the body depends on
        // surface alone.
        ScaffoldLayout(
            topBar = SurfaceScreenTopBar,
            modifier = Modifier.fillMaxSize(),
            bodyContent = ScreenContent(surface),
            buttonBar = ContentWithViewModel(viewModel),
        )
    }
}
