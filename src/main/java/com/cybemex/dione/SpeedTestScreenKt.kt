/*
 * Speed-test progress screen. SpeedTestScreen holds a visibility flag and a UI state and turns the
 * flag into an animated fraction from 0 to 1. It passes that fraction and a cancel callback to
 * SpeedTestContent, which lays out a heading, an image, a progress bar and a Cancel button wired
 * to the view model's cancelTest.
 */
package com.cybemex.dione

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

val sampleImage =
    "https://images.example/is/image/Media/Titan3_SS_device_speed_test_progress"

@Composable
fun SpeedTestScreen(viewModel: SpeedTestViewModel, surface: Surface) {
    // Starting at false keeps the animated fraction at 0, and flipping it to true is what starts
    // the fill.
    var isVisible by remember { mutableStateOf(false) }
    // Starting in UiState.idle makes SpeedTestContent show the progress bar on first composition.
    var uiState by remember { mutableStateOf<UiState>(UiState.idle) }
    // Once isVisible is true, the fraction moves toward 1 over 5000 ms. Together with the 3000 ms
    // wait below, the bar is full about 8000 ms after first composition.
    val animatedValue by animateFloatAsState(
        targetValue = if (!isVisible) 0f else 1f, // Toggle between 0 and 1
        animationSpec = tween(
            durationMillis = 5000,
        ), label = "", finishedListener = { _ -> }
    )

    // Keyed on the constant true, the effect runs once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(true) {
        viewModel.viewModelScope.launch {
            delay(3000)
            isVisible = true
        }
    }
    SpeedTestContent(uiState, animatedValue,
        cancel = { viewModel.cancelTest() },
        failSpeedTest = { })
}

@Composable
fun SpeedTestContent(
    uiState: UiState,
    f: Float,
    cancel: () -> Unit,
    failSpeedTest: () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = VDSTheme.space.x4,
                vertical = VDSTheme.space.x6
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            "Testing your connection speed.",
            style = VDSTheme.typography.titleXLargeRegular
        )
        k2_2.a(
            sampleImage,
            "weak signal",
            Modifier.fillMaxWidth(),
            ContentScale.Fit
        )

        // The bar exists only in the idle state, so any other UiState leaves just the heading,
        // image, spacers and Cancel button.
        if (uiState is UiState.idle) {
            // progress expects a value from 0 to 1, and animatedValue only moves between those two
            // targets.
            LinearProgressIndicator(
                progress = f,
                modifier = Modifier.fillMaxWidth(),
                color = VDSTheme.colors.feedback.informationOnLight,
                trackColor = VDSTheme.colors.interactive.scrollTrackOnLight,
                strokeCap = StrokeCap.Round,
            )
        }
        Spacer(modifier = Modifier.height(VDSTheme.space.x8))
        // Cancel spans the full width and calls the passed cancel lambda directly, which
        // SpeedTestScreen wires to viewModel.cancelTest.
        VDSButton(
            cancel, Modifier.fillMaxWidth(), use = Use.Secondary, label = "Cancel",
        )
        Spacer(modifier = Modifier.height(VDSTheme.space.x8))
    }

}
