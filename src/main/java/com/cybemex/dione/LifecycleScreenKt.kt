/*
 * Composable screen tied to the current lifecycle owner: it registers a disposable effect for that
 * owner and fills the scaffold with a title, a dialog body and a 5G compass section bound to the
 * view model.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.cybemex.dione.vds.utils.Surface

@Composable
fun showLifecycleScreen(viewModel: CompassFlowViewModel, surface: Surface) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on lifecycleOwner, so the effect is disposed and run again when the owner changes.
    DisposableEffect(lifecycleOwner, UseCompassTitleEffect(lifecycleOwner = lifecycleOwner))
    ScaffoldLayout.Content(
        topBarContainerModifier = Modifier.fillMaxSize(1f),
        topContent = TitleContent5(surface = surface) as @Composable () -> Unit,
        bodyContent = MotionKeys.dialogKey as @Composable () -> Unit,
        bottomContent = FiveGCompassContent(viewModel) as @Composable () -> Unit
    )
}
