/*
 * Checks how AntennaPositionsCollector fills a shared state list with one LabelPosition per
 * antenna, from a screen center, a radius and the phone's Location. The radius alone sets how far
 * a label sits from the center, whatever the real distance. The bearing from here picks the
 * direction, with north pointing up the screen. Each test builds its own list, calls the collector
 * directly under runBlocking and then reads the list.
 */
package com.cybemex.dione

import android.app.Application
import android.location.Location
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import com.cybemex.dione.compass.data.model.AntennaDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The compass places each antenna around the measured center, at the given distance. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AntennaPositionsCollectorTest {

    /**
     * Observer location shared by all tests; each antenna in the first test differs from it in one
     * coordinate only, so its bearing is exactly east or exactly north.
     */
    private val here = Location("test").apply { latitude = 40.0; longitude = -74.0 }

    @Test
    fun placesAnAntennaDueEastToTheRightOfTheCenterAndLabelsByPosition() = runBlocking {
        val positions = mutableStateListOf<Any?>()
        val antennas = listOf(
            AntennaDto(title = "Tower", latitude = 40.0, longitude = -73.0),
            AntennaDto(latitude = 41.0, longitude = -74.0),
        )

        // Worked example: with center (100, 200) and radius 50, due east adds 50 to x, giving
        // (150, 200), and due north subtracts 50 from y, giving (100, 150), since screen y grows
        // downward. The two antennas are at different real distances, yet both land exactly 50
        // from the center.
        AntennaPositionsCollector(positions, antennas, mutableStateOf(Offset(100f, 200f)), mutableFloatStateOf(50f), here)

        assertEquals(2, positions.size)
        val east = positions[0] as LabelPosition
        assertEquals("Tower", east.option)
        assertEquals(150f, east.offset.x, 0.01f)
        assertEquals(200f, east.offset.y, 0.01f)
        // The untitled second antenna is lettered by its index, and due north is straight up.
        val north = positions[1] as LabelPosition
        assertEquals("B", north.option)
        assertEquals(100f, north.offset.x, 0.01f)
        assertEquals(150f, north.offset.y, 0.01f)
    }

    @Test
    fun addsNothingBeforeTheCenterIsMeasuredOrWithoutADistance() = runBlocking {
        val positions = mutableStateListOf<Any?>()
        val antennas = listOf(AntennaDto(latitude = 40.0, longitude = -73.0))

        // An Offset.Zero center counts as not yet measured, and the next call refuses a zero
        // radius; both calls write to the same list, so the emptiness check covers both cases.
        AntennaPositionsCollector(positions, antennas, mutableStateOf(Offset.Zero), mutableFloatStateOf(50f), here)
        AntennaPositionsCollector(positions, antennas, mutableStateOf(Offset(1f, 1f)), mutableFloatStateOf(0f), here)

        assertTrue(positions.isEmpty())
    }

    @Test
    fun anAntennaWithoutCoordinatesKeepsItsLabelButNoPlace() = runBlocking {
        val positions = mutableStateListOf<Any?>()

        // With no latitude or longitude the entry is still added, with the index-based letter A
        // and Offset.Unspecified as its place.
        AntennaPositionsCollector(positions, listOf(AntennaDto()), mutableStateOf(Offset(1f, 1f)), mutableFloatStateOf(5f), here)

        val only = positions.single() as LabelPosition
        assertEquals("A", only.option)
        assertEquals(Offset.Unspecified, only.offset)
    }
}
