/*
 * Shows the Wi-Fi check screen: a header layout whose title and description follow an animated UI
 * state, with a close action that goes home. The state starts idle, and TimedStateUpdate runs on
 * it each time retryCount changes. A ContentState holding false shows try-again text until three
 * retries, then support text, while true keeps the checking text. AnimatedStateContent receives
 * both mutable holders along with the current state.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface

@Composable
fun WifiConnectionScreen(
    viewModel: SpeedTestViewModel,
    surface: Surface
) {
    // Uses remember rather than rememberSaveable, so state returns to IdleState after recreation
    // while retryCount survives.
    val state = remember { mutableStateOf<AnimatedUiState>(IdleState) }
    val retryCount = rememberSaveable { mutableStateOf(0) }

    // Keyed on retryCount, so a change cancels the running update and starts a new one.
    LaunchedEffect(retryCount.value) {
        TimedStateUpdate(state)(this)
    }

    val content = when (state.value) {
        is IdleState -> "Checking your Wi-Fi connection."
        is ContentState<*> -> if (!(state.value as ContentState<Boolean>).data) {
            // With retryCount at 0, 1 or 2 this shows "Please try again."; from 3 on it shows
            // "Please get support".
            if (retryCount.value < 3) "Please try again."
            else "Please get support"
        }
            else "Checking your Wi-Fi connection"
        else -> ""
    }

    val description =
        when (state.value) {
            is IdleState -> "Please wait. This can take up to 1 minute."
            is ContentState<*> -> {
                if (!(state.value as ContentState<Boolean>).data) {
                    if (retryCount.value < 3) "There may be a problem with your Wi-Fi connection. "
                    else "There’s a problem with your Wi-Fi connection."
                }
                else {
                    "Please wait. This can take up to 1 minute."
                }
            }
            else -> ""
        }

    TeaserLayout.HeaderScreen(
        {
            AnimatedStateContent(state.value, surface, viewModel, state, retryCount)
        },
        {
            viewModel.navigateHome()
        },
        surface,
        state.value,
        "https://images.example/is/image/device_signal_bars_wifi",
        WifiHeaderAction,
        Modifier
            .fillMaxSize(),
        null,
        content,
        description
    )
}
