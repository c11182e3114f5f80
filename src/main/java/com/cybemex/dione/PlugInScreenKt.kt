/*
 * Shows the gateway plug-in instructions through LoadingIndicator, passing the instruction text as
 * ContentState, the surface, a view-model lambda and the "Plug in" label.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

@Composable
fun PlugInScreen(
    viewModel: SpeedTestViewModel,
    surface: Surface,
) {
    val contentState = ContentState("Place the Gateway on an elevated surface near a window and plug it in. Wait up to 10 minutes for the system status light to stop blinking white.")
    LoadingIndicator(
        contentState,
        surface,
        ViewModelInvokeLambda(viewModel),
        "Plug in",
    )
}
