package com.cybemex.dione

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.foundation.layout.fillMaxSize

object FindingGatewayScreen {

  /**
 * Displays the screen shown while the gateway is being found, observing the lifecycle and reacting when the connection fails.
 *
 * @param viewModel ViewModel managing the finder's state and actions.
 * @param surface Surface theme for styling the layout.
 */
  @Composable
  fun FindingGatewayContent(viewModel: SetupViewModel, surface: Surface) {
    val lifecycleOwner = LocalLifecycleOwner.current
    ProvideViewHost.ProvideViewHost(currentComposer, 0)

    // Keyed on the lifecycle owner, so the effect is disposed and re-registered if the owner
    // changes.
    DisposableEffect(lifecycleOwner, LifecycleResumeEffect(lifecycleOwner, viewModel))

    RemoteImageSurface(
      modifier = Modifier.fillMaxSize(1.0f)
        .background(surface.surfaceColor, androidx.compose.ui.graphics.RectangleShape),
      surface = surface,
      title = "Finding the Gateway.",
      description = "Please wait. It’ll take less than a minute.",
      imageLoadKey = FeatureKeys.featureKey as @Composable () -> Unit,
      modalConfig = ModalConfig(title = "Finding Gateway", onConfirm = InvokeCallbackAction(viewModel)),
    )

    // Reading the value here makes this composable recompose when the failure flag changes.
    val errorState = viewModel.connectionFailed.value

    // Restarts only when the flag changes; a true value navigates once per change, not on every
    // recomposition.
    LaunchedEffect(errorState) {
      if (errorState) {
        DeleteConfirmListener(viewModel).invoke()
      }
    }
  }
}
