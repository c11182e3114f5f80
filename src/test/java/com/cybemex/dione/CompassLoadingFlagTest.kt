/*
 * Checks that opening the antenna page clears the loading flag only when the view model's data
 * holds at least one tower. opened replays the page's start sequence: updateCommonData, then an
 * updateData subscription whose callback clears the flag when hub is not empty.
 */
package com.cybemex.dione

import android.app.Application
import com.cybemex.dione.common.DioneSession
import android.os.Looper
import com.cybemex.dione.compass.data.model.AntennaDto
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The antenna page's loading flag: cleared once the shared data holds towers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompassLoadingFlagTest {

    private fun viewModel(): AntennaViewModel = compassViewModel(DioneSession())

    /** What the antenna page runs when it opens. */
    private fun opened(model: AntennaViewModel) = runBlocking {
        model.updateCommonData()
        // UNDISPATCHED runs updateData at once up to its first suspension, so a callback that
        // fires immediately does so before cancel stops the collection.
        launch(start = CoroutineStart.UNDISPATCHED) {
            model.updateData { if (it.hub.isNotEmpty()) setLoadingFlag(false) }
        }.cancel()
        // Drains main-looper work posted during the calls before the flag is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun towersFoundClearTheFlag() {
        val model = viewModel()
        model.setLoadingFlag(true)
        // The tower added to mapState has to show up in hub after updateCommonData for the flag to
        // clear.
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
