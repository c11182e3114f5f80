/*
 * Builds a compass view model over the test's DioneSession and sets the chosen option and the
 * tower node. It then runs SaveAntennaLambda and reads the stored AntennaDto back from the session
 * under "antenna".
 */
package com.cybemex.dione

import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.compass.data.model.AntennaDto
import com.cybemex.dione.compass.data.model.TowerNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The 5G Compass "save this antenna" step: the chosen antenna and the tower position are kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SaveAntennaLambdaTest {

    private val session = DioneSession()

    /**
     * Each call builds a new view model on the same session field, so whatever the lambda saves
     * can be read from session afterwards.
     */
    private fun viewModel() = compassViewModel(session)

    @Test
    fun selectedAntennaIsSavedWithTheTowerPosition() {
        val vm = viewModel()
        vm.selectedOption.value = "C"
        vm.towerNode = TowerNode(40.5, -74.25)

        SaveAntennaLambda(vm)()

        // The option "C" and the tower's 40.5 and -74.25 must come back together in one AntennaDto
        // equal to this one.
        assertEquals(AntennaDto("C", 40.5, -74.25), session.getData("antenna"))
    }
}
