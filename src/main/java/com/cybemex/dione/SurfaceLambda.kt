/*
 * Builds a navigation destination composable that renders CustomizeNetworkScreen with both view
 * models on Surface.Light, whatever q_2 entry it receives.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface
import androidx.navigation.NavBackStackEntry as q_2

fun SurfaceLambda(
    state: SpeedTestViewModel,
    actions: SetupViewModel
): @Composable (q_2) -> Unit = {
    CustomizeNetworkScreen(
        viewModel = state,
        psViewModel = actions,
        surface = Surface.Light
    )
}
