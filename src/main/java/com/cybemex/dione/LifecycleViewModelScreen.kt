/*
 * Screen composable that ties the speed-test view model to the host lifecycle and renders the view
 * model's navigation state through LoadingIndicator.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.cybemex.dione.vds.utils.Surface

@Composable
fun ShowScreen(
    viewModel: SpeedTestViewModel,
    surface: Surface,
    title: String?,
    subtitle: String?
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Reading the flow as Compose state recomposes the screen on each emission of
    // navigationStateFlow.
    val uiState by viewModel.navigationStateFlow.collectAsState()

    // The effect is keyed on the lifecycle owner, so it is disposed and set up again if the owner
    // changes. The subtitle is passed as the transcript id.
    DisposableEffect(
        lifecycleOwner,
        TranscriptLifecycleEffect(
            lifecycleOwner = lifecycleOwner,
            viewModel = viewModel,
            transcriptId = subtitle
        )
    )

    LoadingIndicator(
        state = uiState,
        surface = surface,
        onPrimaryAction = RunPrimaryActionLambda(viewModel),
        title = title
    )
}
