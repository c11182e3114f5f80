package com.cybemex.dione

import android.location.Location
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.cybemex.dione.compass.data.model.AntennaDto
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import androidx.compose.runtime.snapshots.SnapshotStateList as w_2

/** Computes the offsets of the antennas around the current center and adds them to [positions]. */
suspend fun AntennaPositionsCollector(
    positions: w_2<Any?>,
    antennas: List<AntennaDto>,
    centerState: MutableState<Offset>,
    distanceState: MutableFloatState,
    location: Location,
) {
    // Nothing is added while the center is still Offset.Zero or the distance is zero or negative.
    if (centerState.value == Offset.Zero) {
        return
    }
    if (distanceState.floatValue <= 0.0f) {
        return
    }
    // Index counts every antenna, so a titled antenna still uses up its letter. For example, an
    // untitled third entry is labelled C.
    val labeled =
        antennas.mapIndexed { index, ant ->
            val latitude = ant.latitude
            val longitude = ant.longitude
            // Antennas without a title are labelled A, B, C, ... by position
            val label = ant.title ?: ('A' + index).toString()
            if (latitude != null && longitude != null) {
                // Uses raw degree differences as y=east and x=north, then subtracts 90. An antenna
                // due east gives 90-90=0°, an offset of (distance, 0). One due north gives -90°,
                // an offset of (0, -distance).
                val rel =
                    atan2(
                        y = longitude - location.longitude,
                        x = latitude - location.latitude,
                    ) * 180 / 3.141592653589793 - 90
                val radRel = Math.toRadians(rel.toDouble())
                val lx = (distanceState.floatValue * cos(radRel.toFloat()))
                val ly = distanceState.floatValue * sin(radRel.toFloat())
                LabelPosition(
                    label,
                    Offset(
                        centerState.value.x + lx,
                        centerState.value.y + ly,
                    ),
                )
            } else {
                // Antennas without coordinates still get a label, placed at Offset.Unspecified.
                LabelPosition(label, Offset.Unspecified)
            }
        }
    // Appends to positions and keeps any entries already there.
    positions.addAll(labeled)
}
