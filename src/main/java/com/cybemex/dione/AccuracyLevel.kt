package com.cybemex.dione

import android.hardware.SensorManager
import androidx.compose.ui.graphics.Color

/** How far the compass sensor's readings can be trusted, as the sensor reports it. */
/** color: the level's text colour on the calibration dialog (red for the levels that prompt calibration). */
enum class AccuracyLevel(val color: Color) {
    Unreliable(Color.Red),
    Low(Color.Red),
    Medium(Color(0xFFFFA500)),
    High(Color(0xFF008000));

    companion object {
        /** The level of one of SensorManager's SENSOR_STATUS_ values; anything else is Unreliable. */
        fun fromSensorStatus(status: Int): AccuracyLevel = when (status) {
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> High
            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> Medium
            SensorManager.SENSOR_STATUS_ACCURACY_LOW -> Low
            else -> Unreliable
        }
    }
}
