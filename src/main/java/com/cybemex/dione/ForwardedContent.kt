package com.cybemex.dione

import androidx.compose.ui.Modifier as p_2
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2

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
        // Passes the captured changed flags with the lowest bit set; the incoming flags are
        // ignored.
        CompassCalibrationUi.showCalibrationScreen(sensorAccuracy, modifier, onAction, composer, q9_2.a(changed or 1))
    }
}
