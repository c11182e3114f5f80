/*
 * Checks the compass view model's step state: it starts at NONE, startSscd moves it to
 * STARTED_SSCD, and setNextStep stores whichever step it is given.
 */
package com.cybemex.dione

import android.app.Application
import com.cybemex.dione.common.DioneSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The steps of setup without the 5G compass, kept in the compass view model's step state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompassSetupStepsTest {

    private fun viewModel(): AntennaViewModel = compassViewModel(DioneSession())

    @Test
    fun startingWaitsForTheAnswerAndTheAnswerSetsTheStep() {
        val model = viewModel()
        assertEquals(AntennaViewModel.SETUP_STEPS.NONE, model.stepState.value)

        model.startSscd()
        assertEquals(AntennaViewModel.SETUP_STEPS.STARTED_SSCD, model.stepState.value)

        // The named argument sets the state directly, here moving from STARTED_SSCD to
        // STOPPED_SSCD.
        model.setNextStep(currentState = AntennaViewModel.SETUP_STEPS.STOPPED_SSCD)
        assertEquals(AntennaViewModel.SETUP_STEPS.STOPPED_SSCD, model.stepState.value)
    }
}
