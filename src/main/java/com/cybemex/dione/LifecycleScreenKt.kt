package com.cybemex.dione

import androidx.compose.foundation.layout.t1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.cybemex.dione.vds.utils.Surface

@Composable
fun showLifecycleScreen(viewModel: CompassFlowViewModel, surface: Surface) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the owner: a new owner swaps the observer, and leaving composition removes it, so
    // no observer is left registered.
    DisposableEffect(lifecycleOwner) {


        val observer = UseCompassTitleEffect(lifecycleOwner = lifecycleOwner)

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    ScaffoldLayout.Content(
        topBarContainerModifier = t1_2.c(Modifier, 1f),
        topContent = TitleContent5(surface = surface),
        bodyContent = MotionKeys.dialogKey,
        bottomContent = FiveGCompassContent(viewModel)
    )
}
