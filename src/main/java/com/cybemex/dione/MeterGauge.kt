package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface

/**
 * The compass gauge pointing at the tower, the Test here / change antenna buttons (shown once the
 * phone points at the tower; change antenna hidden when only one tower is known) and the
 * calibration dialog while the sensor is unreliable.
 */
@Composable
fun MeterGauge(
    directionAngle: Double,
    isSignalInRange: Boolean,
    changeAntenna: ContinueAction,
    onNavButtonClick: SaveAntennaLambda,
    compassAccuracy: AccuracyLevel,
    showCalibrationDialog: Boolean,
    onDismissCalibrationDialog: () -> Unit,
    surface: Surface,
    isOnlyTowerAvailable: Boolean
) {
    Column(Modifier.fillMaxWidth()) {
        RadiusSliderContent(directionAngle, isSignalInRange)()
        ToggleButtonsContent(
            enabled = isSignalInRange,
            secondary = isOnlyTowerAvailable,
            onEnable = changeAntenna,
            surface = surface,
            onDismiss = onNavButtonClick
        )
        AnimatedVisibility(visible = showCalibrationDialog) {
            with(AnimatedDialogContent(compassAccuracy, onDismissCalibrationDialog)) {
                this@AnimatedVisibility.invoke()
            }
        }
    }
}
