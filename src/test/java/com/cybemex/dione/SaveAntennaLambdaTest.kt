package com.cybemex.dione

import org.robolectric.RuntimeEnvironment
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.ContentConfig
import com.cybemex.dione.compass.data.model.AntennaDto
import com.cybemex.dione.compass.data.model.TowerNode
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The 5G Compass "save this antenna" step: the chosen antenna and the tower position are kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SaveAntennaLambdaTest {

    private val session = DioneSession()

    private fun viewModel(): AntennaViewModel {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(AntennaApi::class.java)
        val repository = object : DioneRepository {}
        return AntennaViewModel(
            DioneRepositoryBundle(repository, api),
            repository,
            session,
            GatewayFinder(RuntimeEnvironment.getApplication()),
            HashMap(),
            "compassStart",
            NavigationTitleHandler("compassStart"),
            object : AnalyticsTracker {
                override fun sendNavEvent(jsonObject: JsonObject) {}
            },
            object : ContentConfig {
                override fun getContentConfig(pageId: String, filterProps: Map<String, String>) = mapOf<String, String>()
            }
        )
    }

    @Test
    fun selectedAntennaIsSavedWithTheTowerPosition() {
        val vm = viewModel()
        vm.selectedOption.value = "C"
        vm.towerNode = TowerNode(40.5, -74.25)

        SaveAntennaLambda(vm)()

        assertEquals(AntennaDto("C", 40.5, -74.25), session.getData("antenna"))
    }
}
