package com.cybemex.dione

import android.content.Context
import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import com.cybemex.dione.compass.data.model.TowerNode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The compass of the antenna screen: from the phone's rotation sensor and the user's location it
 * gives the angle between where the phone points and the direction of [currentTower], 0 when it
 * points straight at it, growing clockwise up to 360.
 */
class AntennaCalibrationState(
    context: Context,
    private val currentTower: TowerNode,
    private val currentLocation: Location
) : CompassSensorListener, SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private val rotationSensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)

    private val _accuracy = MutableStateFlow(AccuracyLevel.High)

    /** The sensor's accuracy, as it last reported it. */
    val accuracy: StateFlow<AccuracyLevel> = _accuracy.asStateFlow()

    /** The phone's heading from true north, in degrees; 0 until the first reading. */
    @Volatile
    private var azimuth = 0.0

    private val rotationMatrix = FloatArray(9)
    private val orientation = FloatArray(3)

    /** Bearing from the user to the tower, from true north, in degrees. */
    private val towerBearing: Double
        get() {
            val tower = Location("tower").apply {
                latitude = currentTower.latitude
                longitude = currentTower.longitude
            }
            return currentLocation.bearingTo(tower).toDouble()
        }

    /** The magnetic declination at the user's location: what turns magnetic north into true north. */
    private val declination: Float =
        GeomagneticField(
            currentLocation.latitude.toFloat(),
            currentLocation.longitude.toFloat(),
            currentLocation.altitude.toFloat(),
            System.currentTimeMillis()
        ).declination

    /** The angle between the phone's heading and the tower, in [0, 360). */
    fun currentAngle(): Double = ((towerBearing - azimuth) % 360.0 + 360.0) % 360.0

    /** The current angle; the same as [currentAngle]. */
    fun read(): Double = currentAngle()

    /** Whether readings at [level] are too poor to point with, so the user should calibrate. */
    fun isUnreliable(level: AccuracyLevel): Boolean =
        level == AccuracyLevel.Unreliable || level == AccuracyLevel.Low

    override fun start() {
        rotationSensor?.let { sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    override fun stop() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ROTATION_VECTOR) return
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        SensorManager.getOrientation(rotationMatrix, orientation)
        val magneticAzimuth = Math.toDegrees(orientation[0].toDouble())
        azimuth = ((magneticAzimuth + declination) % 360.0 + 360.0) % 360.0
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        _accuracy.value = AccuracyLevel.fromSensorStatus(accuracy)
    }
}
