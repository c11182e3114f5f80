package com.cybemex.dione

import android.hardware.SensorManager

/** How far the compass sensor's readings can be trusted, as the sensor reports it. */
enum class AccuracyLevel {
    Unreliable,
    Low,
    Medium,
    High;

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
