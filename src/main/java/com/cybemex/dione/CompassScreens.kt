/*
 * Renders the screen shown when the compass is unavailable. CompassScreen reads the step and
 * status state and registers a lifecycle-keyed disposable effect. It then delegates to
 * CompassUnavailableContent, which picks the subtitle by step and hosts CompassContent under a
 * titled surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner

@Composable
fun CompassScreen(viewModel: CompassFlowViewModel) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val stepState = viewModel.stepState.value
    val statusText = viewModel.statusTextState.value

    // Remembered, so it survives recompositions; it starts as an empty string and is handed to the
    // effect below.
    val property = remember { mutableStateOf("") }

    // The holder is rebuilt on each composition with the latest status text and passed to the
    // effect by reference.
    val statusRef = kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = statusText }
    // Keyed only on lifecycleOwner, so the effect is disposed and re-run when the owner changes,
    // not when the status text changes.
    DisposableEffect(
        lifecycleOwner,
        DisposableNavTitleEffect(lifecycleOwner, context, statusRef, viewModel, property)
    )

    CompassUnavailableContent(viewModel = viewModel, screenName = stepState)
}

@Composable
internal fun CompassUnavailableContent(
    viewModel: CompassFlowViewModel,
    screenName: Int
) {
    val hdr = "The 5G Compass isn’t available at the moment."
    // Example: step 2 gets the continue-only text, while step 0 or 1 also offers a retry.
    val text = if (screenName > 1) {
        "Please continue without it. Don’t worry, we’ll still get you up and running."
    } else {
        "You can try again or continue without it. Don’t worry, we’ll still get you up and running."
    }
    SurfaceTitleLayout.showSurfaceWithTitle(
        title = hdr,
        subtitle = text
    ) {
        // Builds the content lambda for this step and invokes it directly with the current
        // composer and a changed mask of 0.
        CompassContent(screenName, viewModel)(androidx.compose.runtime.currentComposer, 0)
    }
}
