/*
 * Composable wrapper that renders GatewayPairedScreen.GatewayPairedContent, passing the setup view
 * model and surface straight through.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

@Composable
fun SurfaceScreenContent3(
    viewModel: SetupViewModel,
    surface: Surface,
) {
    GatewayPairedScreen.GatewayPairedContent(viewModel, surface)
}
