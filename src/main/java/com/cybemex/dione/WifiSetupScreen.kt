/*
 * Waiting screen for Wi-Fi setup: reads isTelviLia once, ties a ResumeSessionEffect to the
 * lifecycle owner, calls ProvideViewHost, then draws ConfirmingScreen with a fixed message and
 * image URL.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.cybemex.dione.vds.utils.Surface

object WifiSetupScreen {
    @Composable
  fun showWifiSetup (viewModel: SpeedTestViewModel, surface: Surface) {

      // Read once on first composition; later changes to viewModel.isTelviLia are not seen here.
      val isTelviLia = remember { viewModel.isTelviLia()
 }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so the effect is disposed and rebuilt when the owner changes,
    // always with the remembered isTelviLia.
    DisposableEffect(lifecycleOwner, ResumeSessionEffect(lifecycleOwner, isTelviLia, viewModel))

      ProvideViewHost.ProvideViewHost(currentComposer, 0)

      ConfirmingScreen(
        surface, ViewModelAction(viewModel),
        "Please wait. This can take a minute.", "https://cdn.example/content/Wifi-Network_GIF" )
  }
 }
