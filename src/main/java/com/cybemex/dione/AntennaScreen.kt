/*
 * Runs the antenna-pointing screen from a location the view model's flow already holds. That
 * location and the tower node build an AntennaCalibrationState, which is tied to the lifecycle
 * owner and stopped on disposal. Its accuracy decides whether a calibration dialog shows, and its
 * angle is re-read every 500 ms by an effect that restarts itself. AntennaContent turns the angle
 * into a guidance message and hands everything to SurfaceFormContent inside a VDSSurface.
 */
package com.cybemex.dione

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.cybemex.dione.vds.core.VDSSurface
import com.cybemex.dione.vds.utils.Surface
import kotlinx.coroutines.delay

@Composable
fun AntennaScreen(viewModel: AntennaViewModel, surface: Surface) {
    val context = LocalContext.current
    val uiState by viewModel.locationFlow.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current

    // ✅ Force recomposition counter
    val updateCounter = remember { mutableStateOf(0) }

    // The cast expects the flow to already hold a SuccessResult; any other state throws
    // ClassCastException here. Keying remember on the response rebuilds the value only when a new
    // location arrives.
    val location = remember((uiState as SuccessResult).response) {
        (uiState as SuccessResult).response as Location
    }

    // ✅ Initialize Compass after location is fetched
    val compassState = remember(context, viewModel.towerNode, location) {
        // A change to the context, tower node or location builds a fresh state, and the
        // DisposableEffect keyed on it then disposes and stops the old one.
        AntennaCalibrationState(
            context = context,
            currentTower = viewModel.towerNode,
            currentLocation = location
        )
    }

    val compassAccuracy = compassState.accuracy.collectAsState()
    val promptCalibration = rememberSaveable { mutableStateOf(false) }
    // This value survives configuration changes and is only ever set to true here, so once the
    // dialog is dismissed it stays hidden even if accuracy turns unreliable again.
    val calibrationDialogDismissed = rememberSaveable { mutableStateOf(false) }
    // This starts from a single reading, and after that only the polling effect writes it.
    val currentAngle = remember { mutableStateOf(compassState.currentAngle()) }
    val directionAngle = currentAngle.value
    // This is keyed on the angle, so the derived state is rebuilt for each reading: 355 or 4 gives
    // true, while 12 or 349 gives false.
    val isSignalInRange by remember(directionAngle) {
        derivedStateOf { currentAngle.value in 0f..10f || currentAngle.value in 350f..360f }
    }

    // ✅ Bind the compass state to the lifecycle owner
    DisposableEffect(lifecycleOwner, compassState) {
        val effect = CompassLifecycleEffect(lifecycleOwner, compassState)
        val remover = effect.invoke(this)
        // When the effect leaves, the observer is removed and this compass state's sensors are
        // stopped, so a replaced state does not keep them.
        onDispose {
            remover.dispose()
            compassState.stop()
        }
    }

    // Keyed on Unit, this runs once while the screen stays composed. The loading flag is cleared
    // only when the received hub is non-empty, so an empty hub leaves it set.
    LaunchedEffect(Unit) {
        viewModel.updateCommonData()
        viewModel.updateData {
            if (it.hub.isNotEmpty()) {
                setLoadingFlag(false)
            }
        }
    }
    // This re-runs on each new accuracy level and can raise the prompt or lower it again.
    LaunchedEffect(compassAccuracy.value) {
        promptCalibration.value = compassState.isUnreliable(compassAccuracy.value)
    }
    // ✅ Periodic Angle Update
    LaunchedEffect(updateCounter.value) {
        // Each pass waits 500 ms, stores one angle reading, then bumps the counter. The new key
        // cancels and restarts this effect, giving about two readings a second until the screen
        // leaves composition.
        delay(500)
        val value = compassState.currentAngle()
        currentAngle.value = value

        updateCounter.value = updateCounter.value + 1

    }
    val showCal = promptCalibration.value && !calibrationDialogDismissed.value
    val isOnlyTowerAvailable = viewModel.mapState.size == 1

    AntennaContent(
        directionAngle = directionAngle,
        isSignalInRange = isSignalInRange,
        changeAntenna = ContinueAction(viewModel),
        onNavButtonClick = SaveAntennaLambda(viewModel),
        sensorAccuracy = compassAccuracy.value,
        showCalibrationDialog = showCal,
        onCloseCalibrationDialog = { calibrationDialogDismissed.value = true },
        surface = surface,
        isOnlyTowerAvailable = isOnlyTowerAvailable
    )

}

@Composable
fun AntennaContent(
    directionAngle: Double,
    isSignalInRange: Boolean,
    changeAntenna: ContinueAction,
    onNavButtonClick: SaveAntennaLambda,
    sensorAccuracy: AccuracyLevel,
    showCalibrationDialog: Boolean,
    onCloseCalibrationDialog: () -> Unit,
    surface: Surface,
    isOnlyTowerAvailable: Boolean
) {

    // The first matching branch wins, and the ranges share end points. For example, 10 gives all
    // set, 25 gives turn right, and 352 or 355 gives turn left because that range is tested first.
    // A value of 300 falls to the wait message.
    val directionText by remember(directionAngle) {
        derivedStateOf {
            when {
                directionAngle in 335f..355f -> "You are headed in the wrong direction.\n Turn to your left."
                directionAngle in 350f..360f || (directionAngle in 0f..10f) -> {
                    "You are all set."
                }

                directionAngle in 10f..25f -> "You are headed in the wrong direction.\n Turn to your right."
                directionAngle in 25f..90f -> "You have missed the spot. Please wait for the 5G Gateway to connect."
                directionAngle in 90f..270f -> "You are headed in the wrong direction. Turn around."
                else -> "Please Wait for the 5G Gateway to connect."
            }
        }
    }
    VDSSurface(
        surface = surface, contentColor = surface.getSurfaceColor()

    ) {
        // Two parameters are renamed on the way down: sensorAccuracy becomes compassAccuracy, and
        // onCloseCalibrationDialog becomes onDismissCalibrationDialog.
        SurfaceFormContent(
            showCalibrationDialog = showCalibrationDialog,
            directionAngle = directionAngle,
            isSignalInRange = isSignalInRange,
            surface = surface,
            directionText = directionText,
            isOnlyTowerAvailable = isOnlyTowerAvailable,
            changeAntenna = changeAntenna,
            onNavButtonClick = onNavButtonClick,
            onDismissCalibrationDialog = onCloseCalibrationDialog,
            compassAccuracy = sensorAccuracy
        )
    }
}
