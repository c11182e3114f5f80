/*
 * Composable wrapper that renders GatewayFoundScreen.GatewayFoundContent, passing the setup view
 * model and surface straight through.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

@Composable
fun SurfaceRouteContent(
    viewModel: SetupViewModel,
    surface: Surface,
) {
    GatewayFoundScreen.GatewayFoundContent(viewModel, surface)
}
