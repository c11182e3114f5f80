/*
 * Renders the setup-complete success screen. It reads the route's content map and the isTelviLia
 * flag once, and reruns SetupCompleteCoroutine on each lifecycle state change. It also chooses a
 * subtitle from the device type and signal bars, sends back presses to InvokeViewModelAction, and
 * passes everything to TeaserLayout.HeaderScreen.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.cybemex.dione.vds.utils.Surface

/**
 * SuccessScreen: setup complete success screen.
 */
object SuccessScreens {
    @Composable
    fun SuccessScreen(viewModel: SpeedTestViewModel, orientation: Surface, routeString: String?) {
        val contentId = remember { AppRoutes.findCommand(routeString)?.crossPlatformId }
        val contentMap = remember { viewModel.getContentMap(contentId) }
        val isTelviLia = remember { viewModel.isTelviLia() }
        val placeholder = remember { mutableStateOf(ContentState(true)) }

        // --- Lifecycle Transition ---
        val lifecycleOwner = LocalLifecycleOwner.current
        // Each lifecycle state change recomposes this screen, and keying the effect on the state
        // restarts the coroutine. For example, STARTED followed by RESUMED runs it twice.
        val lifecycleOwner2 = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
        LaunchedEffect(lifecycleOwner2.value) {
            SetupCompleteCoroutine(viewModel, lifecycleOwner2)(this)
        }
        // Only titan4 gets signal-based wording: three bars and two bars each have their own 5G
        // sentence. Any other bar count gets the general Wi-Fi sentence that all other devices
        // get.
        val titanText = if (viewModel.deviceType.code == "titan4") {
            when (viewModel.signalBars.value) {
                SignalBars.THREE_BARS -> "Your 5G signal is excellent. You can now connect your devices."
                SignalBars.TWO_BARS -> "Your 5G signal is good. You can now connect your devices."
                else -> "You can now connect your devices to your Wi-Fi network."
            }
        } else {
            "You can now connect your devices to your Wi-Fi network."
        }

        BackHandler(
            onBack = InvokeViewModelAction(viewModel)
        )

        // When isTelviLia is true, the subtitle is empty regardless of signal.
        val subtitle = if (isTelviLia) "" else titanText
        val imageUrl = contentMap["image1"] as String? ?: "https://media.example/setup/closeup.jpg"

        TeaserLayout.HeaderScreen(
            { FullscreenImageModalContent(viewModel, isTelviLia)(this, currentComposer, 0) },
            { NavigateToDestinationLambda(viewModel)(it as NavDestination) },
            orientation,
            placeholder.value,
            imageUrl,
            EmptyUnitAction,
            Modifier.fillMaxSize(),
            null,
            "Success! Your setup is complete.",
            subtitle
        )
    }
}
