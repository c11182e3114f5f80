/*
 * Drives AntennaResponseCollector with success and error results, and the selection and retry
 * handlers, against a view model built by compassViewModel. A success result fills mapState,
 * copies the response's error code into statusTextState and sends one nav event; an error only
 * advances stepState. Nav events land in events, which JUnit recreates for each test along with
 * the session.
 */
package com.cybemex.dione

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.model.ResponseInfo
import com.cybemex.dione.compass.data.model.AntennaDto
import com.cybemex.dione.compass.data.model.GetAntennasData
import com.cybemex.dione.compass.data.model.GetAntennasResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The 5G Compass antenna list: the collector that fills the map and the handler that picks one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AntennaResponseCollectorTest {

    private val events = mutableListOf<JsonObject>()

    private val session = DioneSession()

    private fun viewModel() = compassViewModel(session) { events.add(it) }

    @Test
    fun firstThreeAntennasWithCoordinatesFillTheMap() = runBlocking {
        val vm = viewModel()
        val antennas = listOf(
            AntennaDto("A", 1.0, 2.0),
            AntennaDto("B", null, 3.0),
            AntennaDto("C", 4.0, 5.0),
            AntennaDto("D", 6.0, 7.0)
        )
        // The error code rides inside a success response and still ends up as the status text.
        val response = GetAntennasResponse(GetAntennasData(antennas), ResponseInfo(errorCode = "E1"))

        AntennaResponseCollector(vm).emit(SuccessResult(response))

        // Only the first three are looked at, and B has no latitude.
        assertEquals(listOf(antennas[0], antennas[2]), vm.mapState.toList())
        assertEquals("E1", vm.statusTextState.value)
        assertEquals(0, vm.stepState.value)
        // The value under vzdl.page.detail equals the number of antennas placed on the map, here
        // 2.
        assertEquals(2, events.single().get("vzdl.page.detail").asInt)
    }

    @Test
    fun errorMovesToTheNextStep() = runBlocking {
        val vm = viewModel()

        // An error moves the step from 0 to 1 and sends no nav event.
        AntennaResponseCollector(vm).emit(ErrorState(IllegalStateException("no antennas")))

        assertEquals(1, vm.stepState.value)
        assertEquals(0, events.size)
    }

    @Test
    fun selectingAnAntennaKeepsItsPositionAndTitle() {
        val vm = viewModel()
        val antennas = mutableStateListOf(AntennaDto("A", 1.0, 2.0), AntennaDto(null, null, 9.0))

        // Index 1 picks the second antenna; the assertions show its null latitude becoming 0.0 and
        // its null title becoming an empty option.
        AntennaSelectionHandler(antennas, vm, mutableIntStateOf(1))(CompassRoutes.antennasFailedRoute)

        assertEquals(0.0, vm.towerNode.latitude, 0.0)
        assertEquals(9.0, vm.towerNode.longitude, 0.0)
        assertEquals("", vm.selectedOption.value)
    }

    @Test
    fun tryAgainForgetsTheSavedAntenna() {
        val vm = viewModel()
        // The antenna is saved through the same session the view model holds, so ActionLambda can
        // clear it.
        session.saveData("antenna", "A")

        ActionLambda(vm)()

        assertEquals(null, session.getData("antenna"))
    }
}
