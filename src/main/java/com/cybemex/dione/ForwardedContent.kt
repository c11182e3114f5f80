package com.cybemex.dione

import androidx.compose.ui.Modifier as p_2

/**
 * Function object for compass calibration screen rendering.
 */
class ForwardedContent(
    val sensorAccuracy: AccuracyLevel,
    val modifier: p_2,
    val onAction: Function0<*>,
    val changed: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        // The incoming flags are ignored.
        composer.runComposable {
            CompassCalibrationUi.showCalibrationScreen(sensorAccuracy, modifier) { onAction() }
        }
    }
}
