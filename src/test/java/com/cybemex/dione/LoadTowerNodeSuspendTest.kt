/*
 * Runs LoadTowerNodeSuspend with an antenna list and a selected index, and checks that the chosen
 * entry's coordinates become the view model's towerNode and its title becomes selectedOption. A
 * missing latitude, longitude or title falls back to 0.0 or an empty string.
 */
package com.cybemex.dione

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import com.cybemex.dione.compass.data.model.AntennaDto
import com.cybemex.dione.compass.data.model.TowerNode
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Picking an antenna in the 5G compass: the chosen entry becomes the tower node and the option. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadTowerNodeSuspendTest {

    /**
     * Proxy of interface T whose every method returns null.
     */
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
    fun theSelectedAntennaIsStored() = runBlocking {
        val model = viewModel()
        val antennas = listOf(AntennaDto("A", 1.0, 2.0), AntennaDto("B", 40.5, -74.25))

        // Index state 1 selects B; the suspend block is invoked with the runBlocking scope as its
        // argument.
        LoadTowerNodeSuspend(model, antennas, mutableIntStateOf(1))(this)

        // The stored node must equal one built from B's latitude 40.5 and longitude -74.25.
        assertEquals(TowerNode(40.5, -74.25), model.towerNode)
        assertEquals("B", model.selectedOption.value)
    }

    @Test
    fun missingFieldsFallBackToZeroAndAnEmptyTitle() = runBlocking {
        val model = viewModel()

        // An AntennaDto built with no arguments has no coordinates or title, and index 0 selects
        // it.
        LoadTowerNodeSuspend(model, listOf(AntennaDto()), mutableIntStateOf(0))(this)

        assertEquals(TowerNode(0.0, 0.0), model.towerNode)
        assertEquals("", model.selectedOption.value)
    }
}
