package com.cybemex.dione

import android.app.Application
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The steps of setup without the 5G compass, kept in the compass view model's step state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompassSetupStepsTest {

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun viewModel(): AntennaViewModel {
        val repository = none<DioneRepository>()
        return AntennaViewModel(
            DioneRepositoryBundle(repository, none()), repository, none<Session>(),
            GatewayFinder(RuntimeEnvironment.getApplication()), hashMapOf(), "compassStart",
            NavigationTitleHandler("start"), none(), none<ContentConfig>()
        )
    }

    @Test
    fun startingWaitsForTheAnswerAndTheAnswerSetsTheStep() {
        val model = viewModel()
        assertEquals(AntennaViewModel.SETUP_STEPS.NONE, model.stepState.value)

        model.startSscd()
        assertEquals(AntennaViewModel.SETUP_STEPS.STARTED_SSCD, model.stepState.value)

        model.setNextStep(currentState = AntennaViewModel.SETUP_STEPS.STOPPED_SSCD)
        assertEquals(AntennaViewModel.SETUP_STEPS.STOPPED_SSCD, model.stepState.value)
    }
}
