/*
 * Shows the Wi-Fi setup screen for the given view model, always on the light surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

@Composable
fun ViewModelScreenContent(vm: SpeedTestViewModel) {
    WifiSetupScreen.showWifiSetup(vm, Surface.Light)
}
