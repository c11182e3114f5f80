package com.cybemex.dione

import android.app.Application
import android.os.Looper
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import com.cybemex.dione.compass.data.model.AntennaDto
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The antenna page's loading flag: cleared once the shared data holds towers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompassLoadingFlagTest {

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

    /** What the antenna page runs when it opens. */
    private fun opened(model: AntennaViewModel) = runBlocking {
        model.updateCommonData()
        launch(start = CoroutineStart.UNDISPATCHED) {
            model.updateData { if (it.hub.isNotEmpty()) setLoadingFlag(false) }
        }.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun towersFoundClearTheFlag() {
        val model = viewModel()
        model.setLoadingFlag(true)
        model.mapState.add(AntennaDto(title = "A", latitude = 1.0, longitude = 2.0))
        opened(model)
        assertFalse(model.isLoadingState.value)
    }

    @Test
    fun noTowerKeepsTheFlag() {
        val model = viewModel()
        model.setLoadingFlag(true)
        opened(model)
        assertTrue(model.isLoadingState.value)
    }
}
